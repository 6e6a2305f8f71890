/*
 * Binds the custom text input item, whose root is itself a TextInputLayout with an EditText
 * inside. bind looks up only the EditText by id, and the inputLayout field is the root view cast,
 * so inputLayout and getRoot return the same object. Only the three-argument inflate exists, so
 * callers always pass a parent argument, which may be null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tr.com.opet.otobilim.R;

public final class CustomTextInputBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final EditText etCustom;

  @NonNull
  public final TextInputLayout inputLayout;

  private CustomTextInputBinding(@NonNull TextInputLayout rootView, @NonNull EditText etCustom,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.etCustom = etCustom;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_custom_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error when it is missing.
    int id;
    missingId: {
      id = R.id.et_custom;
      EditText etCustom = ViewBindings.findChildViewById(rootView, id);
      if (etCustom == null) {
        break missingId;
      }

      // findChildViewById searches below the root rather than the root itself, so the root-level
      // input layout is taken by cast instead of by id.
      TextInputLayout inputLayout = (TextInputLayout) rootView;

      return new CustomTextInputBinding((TextInputLayout) rootView, etCustom, inputLayout);
    }
    // Reached only when et_custom is missing, since it is the single id looked up here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
