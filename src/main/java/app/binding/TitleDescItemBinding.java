/*
 * Binds an already inflated view, since there is no inflate method. bind finds two text views and
 * a container view in order. The first absent id becomes a NullPointerException naming it, and the
 * root is then cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleDescItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialTextView tvDesc;

  public final MaterialTextView title;

  public final View viewContainer;

  /**
   * title is filled from tv_title, while tvDesc keeps the name of its id. All three fields are
   * non-null, because only bind constructs this class.
   */
  private TitleDescItemBinding(ConstraintLayout rootView,
      MaterialTextView tvDesc, MaterialTextView tvTitle,
      View viewContainer) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.title = tvTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TitleDescItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_desc;
      MaterialTextView tvDesc = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_container;
      // Fetched without a cast, so any view type with view_container is accepted.
      View viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      return new TitleDescItemBinding((ConstraintLayout) rootView, tvDesc, tvTitle, viewContainer);
    }
    // Example: if tv_title is absent, tv_desc passes and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
