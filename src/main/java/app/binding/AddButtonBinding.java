/*
 * Holds direct references to an add button and its title label inside an already inflated layout
 * whose root is a ConstraintLayout. There is no inflate method, so the caller must inflate or find
 * the root view first and pass it to bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class AddButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageButton btnAdd;

  public final MaterialTextView tvAddTitle;

  private AddButtonBinding(ConstraintLayout rootView, AppCompatImageButton btnAdd,
      MaterialTextView tvAddTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.tvAddTitle = tvAddTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AddButtonBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this labeled block
    // therefore leaves id holding the first view that was not found.
    missingId: {
      id = R.id.btn_add;
      AppCompatImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_title;
      MaterialTextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // both children were found.
      return new AddButtonBinding((ConstraintLayout) rootView, btnAdd, tvAddTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
