/*
 * Wraps the layout_item_custom_mp_1_input layout, whose root is a TextInputLayout holding one edit
 * text at et_custom. inflate builds the tree and calls bind. bind finds the edit text, throws with
 * its resource name if it is absent, and stores the root twice: once as the private root and once
 * as the public inputLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cardtek.masterpass.attributes.MasterPassEditText;

import com.google.android.material.textfield.TextInputLayout;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomMp1InputBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final MasterPassEditText etCustom;

  @NonNull
  public final TextInputLayout inputLayout;

  private CustomMp1InputBinding(@NonNull TextInputLayout rootView,
      @NonNull MasterPassEditText etCustom, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.etCustom = etCustom;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  /**
   * Only et_custom is searched for. inputLayout is not looked up but is the root itself, so
   * rootView must be a TextInputLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static CustomMp1InputBinding bind(@NonNull View rootView) {
    MasterPassEditText etCustom = (MasterPassEditText) ViewBindings.findChildViewById(rootView, R.id.et_custom);
    if (etCustom == null) {
      String missingId = rootView.getResources().getResourceName(R.id.et_custom);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextInputLayout inputLayout = (TextInputLayout) rootView;

    return new CustomMp1InputBinding((TextInputLayout) rootView, etCustom, inputLayout);
  }

  /**
   * This is the only inflate form here. The root is added to parent only when attachToParent is
   * true, and it is bound afterwards.
   */
  @NonNull
  public static CustomMp1InputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_custom_mp_1_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
