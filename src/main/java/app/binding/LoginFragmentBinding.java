/*
 * Wraps the login fragment layout so code can reach its login button, phone input and login text
 * through typed fields. The no-parent inflate delegates to the full inflate, which builds the tree
 * and hands its root to bind. bind finds the three children in order and throws on the first one
 * absent, naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.utils.CustomInputPhoneLayout;

import tr.com.opet.otobilim.R;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final CustomInputPhoneLayout tilLoginPhone;

  @NonNull
  public final MaterialTextView tvLoginText;

  private LoginFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull CustomInputPhoneLayout tilLoginPhone, @NonNull MaterialTextView tvLoginText) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.tilLoginPhone = tilLoginPhone;
    this.tvLoginText = tvLoginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without parent-derived layout params; the
    // caller is responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.til_login_phone;
      // tilLoginPhone must be a CustomInputPhoneLayout, or this assignment fails with
      // ClassCastException instead of the missing-ID exception.
      CustomInputPhoneLayout tilLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilLoginPhone == null) {
        break missingId;
      }

      id = R.id.tv_login_text;
      MaterialTextView tvLoginText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginText == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only once all three lookups succeed, so a wrong root
      // type is reported only after the children check out.
      return new LoginFragmentBinding((ConstraintLayout) rootView, btnLogin, tilLoginPhone,
          tvLoginText);
    }
    // id still holds the ID of the failed lookup here, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
