/*
 * Binds a masked phone input layout whose root is a TextInputLayout holding an EditText. inflate
 * inflates with the parent, attaches by hand if asked, and calls bind. bind looks up et_custom and
 * exposes the root twice, through getRoot() and through inputLayout.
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

public final class LayoutMaskedPhoneBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final EditText etCustom;

  @NonNull
  public final TextInputLayout inputLayout;

  private LayoutMaskedPhoneBinding(@NonNull TextInputLayout rootView, @NonNull EditText etCustom,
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
  public static LayoutMaskedPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the TextInputLayout root, and the parent only shapes its
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_masked_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaskedPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_custom;
      EditText etCustom = ViewBindings.findChildViewById(rootView, id);
      if (etCustom == null) {
        break missingId;
      }

      // This is taken from the root by cast, not by id. The only lookup is et_custom, so the
      // missing-view message can only name that id, and a root of another type gives a
      // ClassCastException instead.
      TextInputLayout inputLayout = (TextInputLayout) rootView;

      return new LayoutMaskedPhoneBinding((TextInputLayout) rootView, etCustom, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
