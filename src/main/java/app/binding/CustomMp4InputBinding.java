/*
 * Wraps the layout_item_custom_mp_4_input layout, which has a TextInputLayout root around a single
 * edit text at et_custom. inflate creates the tree and passes it to bind. bind throws with the
 * resource name when et_custom is absent and otherwise exposes the root both through getRoot and
 * through the inputLayout field.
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

public final class CustomMp4InputBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final MasterPassEditText etCustom;

  @NonNull
  public final TextInputLayout inputLayout;

  private CustomMp4InputBinding(@NonNull TextInputLayout rootView,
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
   * A single lookup is made. inputLayout comes from casting the root rather than from a search, so
   * a root that is not a TextInputLayout fails with ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public static CustomMp4InputBinding bind(@NonNull View rootView) {
    MasterPassEditText etCustom = (MasterPassEditText) ViewBindings.findChildViewById(rootView, R.id.et_custom);
    if (etCustom == null) {
      String missingId = rootView.getResources().getResourceName(R.id.et_custom);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextInputLayout inputLayout = (TextInputLayout) rootView;

    return new CustomMp4InputBinding((TextInputLayout) rootView, etCustom, inputLayout);
  }

  /**
   * No parameterless overload exists. The root is attached to parent only when attachToParent is
   * true, and it is bound after that step.
   */
  @NonNull
  public static CustomMp4InputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_custom_mp_4_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
