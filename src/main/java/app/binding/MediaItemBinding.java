/*
 * Binds a media item layout, a ConstraintLayout root with two image icons, a ShapeableImageView
 * and a plain View, to typed fields. Only bind is provided. It resolves the four children by id in
 * order and throws a NullPointerException naming the first one not found; otherwise it casts the
 * root and builds the instance.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tr.com.opet.otobilim.R;

public final class MediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icAddMedia;

  @NonNull
  public final AppCompatImageView icDeleteMedia;

  @NonNull
  public final ShapeableImageView mediaBox;

  /**
   * Typed as a plain View, so any widget with id view_dim passes the lookup.
   */
  @NonNull
  public final View viewDim;

  private MediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icAddMedia, @NonNull AppCompatImageView icDeleteMedia,
      @NonNull ShapeableImageView mediaBox, @NonNull View viewDim) {
    this.rootView = rootView;
    this.icAddMedia = icAddMedia;
    this.icDeleteMedia = icDeleteMedia;
    this.mediaBox = mediaBox;
    this.viewDim = viewDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemBinding bind(@NonNull View rootView) {
    int id;
    // ic_add_media is checked first, so if it and media_box are both missing, only ic_add_media is
    // named in the exception.
    missingId: {
      id = R.id.ic_add_media;
      AppCompatImageView icAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (icAddMedia == null) {
        break missingId;
      }

      id = R.id.ic_delete_media;
      AppCompatImageView icDeleteMedia = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteMedia == null) {
        break missingId;
      }

      id = R.id.media_box;
      ShapeableImageView mediaBox = ViewBindings.findChildViewById(rootView, id);
      if (mediaBox == null) {
        break missingId;
      }

      id = R.id.view_dim;
      View viewDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDim == null) {
        break missingId;
      }

      // The cast requires the item's top element to be a ConstraintLayout; a root of another type
      // fails here with a ClassCastException.
      return new MediaItemBinding((ConstraintLayout) rootView, icAddMedia, icDeleteMedia, mediaBox,
          viewDim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
