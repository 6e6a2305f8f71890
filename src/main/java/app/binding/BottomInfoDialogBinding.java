/*
 * Binds the dialog_bottom_info layout to typed references for a close button, a top shape image
 * and a title. inflate builds the view tree from that layout and hands its root to bind. bind
 * looks up the three views under that root and stores them in final fields. Callers can either
 * inflate new views or call bind on a root they already have, and getRoot returns the
 * ConstraintLayout to use as the dialog's content. If any of the three views is missing, bind
 * throws, so a returned instance always holds all of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class BottomInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatImageView topRoundedShape;

  @NonNull
  public final MaterialTextView title;

  private BottomInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull AppCompatImageView topRoundedShape,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.topRoundedShape = topRoundedShape;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when parent is given, the inflater only uses it to build
    // layout params for the root. Attaching happens in the explicit addView below, so a true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_bottom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomInfoDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_top_rounded_shape;
      AppCompatImageView topRoundedShape = ViewBindings.findChildViewById(rootView, id);
      if (topRoundedShape == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BottomInfoDialogBinding((ConstraintLayout) rootView, closeButton, topRoundedShape,
          title);
    }
    // getResourceName is called only on the failure path, so a successful bind makes no extra
    // Resources lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
