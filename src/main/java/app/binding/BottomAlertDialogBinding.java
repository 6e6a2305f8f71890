/*
 * Wraps the bottom alert dialog layout. inflate builds R.layout.dialog_bottom_alert, and bind
 * resolves its seven child views into final fields, so callers reach the buttons, images and texts
 * without repeated lookups. Both inflate overloads end in bind, which either returns a fully
 * populated instance or throws. That means every public field is non-null once an instance exists.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class BottomAlertDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton proceedButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final AppCompatImageView topRoundedShape;

  @NonNull
  public final MaterialTextView cancelText;

  @NonNull
  public final MaterialTextView descText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private BottomAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton proceedButton, @NonNull ImageButton closeButton,
      @NonNull AppCompatImageView headerIcon, @NonNull AppCompatImageView topRoundedShape,
      @NonNull MaterialTextView cancelText, @NonNull MaterialTextView descText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.proceedButton = proceedButton;
    this.closeButton = closeButton;
    this.headerIcon = headerIcon;
    this.topRoundedShape = topRoundedShape;
    this.cancelText = cancelText;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater has no parent to build layout params from,
    // and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself rather
    // than the parent, which is the view bind needs; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_bottom_alert, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomAlertDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labeled block can name the
    // view that was missing.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. For example, if btn_proceed
    // is found but iv_close is not, the break leaves id equal to R.id.iv_close, and the message
    // names that resource.
    missingId: {
      id = R.id.btn_proceed;
      MaterialButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_header_icon;
      AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_rounded_shape;
      AppCompatImageView topRoundedShape = ViewBindings.findChildViewById(rootView, id);
      if (topRoundedShape == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MaterialTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MaterialTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomAlertDialogBinding((ConstraintLayout) rootView, proceedButton, closeButton,
          headerIcon, topRoundedShape, cancelText, descText, titleText);
    }
    // Turns the integer ID into its resource name so the error is readable; the
    // NullPointerException reports a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
