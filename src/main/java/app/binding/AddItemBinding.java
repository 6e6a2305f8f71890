/*
 * Holds typed references to a row whose root is a ConstraintLayout with an add button and a title
 * text. There is no inflate method and the constructor is private, so bind is the only way in.
 * bind looks up both children by id in a fixed order and builds the holder only when both exist.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class AddItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnAdd;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private AddItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton addButton, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.btnAdd = addButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add;
      AppCompatImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.tv_add_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new AddItemBinding((ConstraintLayout) rootView, addButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
