/*
 * Wraps the layout_item_custom_label_input layout, whose root is a LinearLayout. bind checks seven
 * required children in a fixed order and stops at the first absent id with a NullPointerException
 * naming it. The only inflate takes a parent and an attach flag; there is no parentless overload.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomLabelInputBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout containerEnd;

  public final ConstraintLayout inputContainer;

  public final AppCompatEditText etCustom;

  public final ImageView endIcon;

  public final TextView currency;

  public final TextView error;

  public final TextView label;

  /**
   * The fields are renamed from their ids: inputContainer is container_input, endIcon is
   * iv_end_icon, and currency, error and label are tv_currency, tv_error and tv_label.
   */
  private CustomLabelInputBinding(LinearLayout rootView,
      FrameLayout containerEnd, ConstraintLayout containerInput,
      AppCompatEditText etCustom, ImageView ivEndIcon,
      TextView tvCurrency, TextView tvError, TextView tvLabel) {
    this.rootView = rootView;
    this.containerEnd = containerEnd;
    this.inputContainer = containerInput;
    this.etCustom = etCustom;
    this.endIcon = ivEndIcon;
    this.currency = tvCurrency;
    this.error = tvError;
    this.label = tvLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomLabelInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own view, and parent still supplies
    // its layout params. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_item_custom_label_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomLabelInputBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these seven lookups decides which id the error reports when several are
      // absent.
      id = R.id.container_end;
      FrameLayout containerEnd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerEnd == null) {
        break missingId;
      }

      id = R.id.container_input;
      ConstraintLayout containerInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerInput == null) {
        break missingId;
      }

      id = R.id.et_custom;
      AppCompatEditText etCustom = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCustom == null) {
        break missingId;
      }

      id = R.id.iv_end_icon;
      ImageView ivEndIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEndIcon == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast only after all seven
      // children are found.
      return new CustomLabelInputBinding((LinearLayout) rootView, containerEnd, containerInput,
          etCustom, ivEndIcon, tvCurrency, tvError, tvLabel);
    }
    // Example: with both tv_error and tv_label absent, the loop breaks at tv_error first, so only
    // tv_error is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
