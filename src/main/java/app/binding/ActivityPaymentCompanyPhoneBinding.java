/*
 * Binds the payment company phone screen layout to typed fields: a sign-in button, an image, an
 * included information block, a top bar, a phone input and a description text. inflate inflates
 * the layout and passes the root to bind. bind finds each child by id in a fixed order, wraps the
 * included block in an InformationTextBinding, and casts the root to ConstraintLayout. The first
 * missing id ends the search and is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.utils.AppTopBar;
import com.norsavio.mobilx.utils.CustomInputPhoneLayout;

import tr.com.opet.otobilim.R;

public final class ActivityPaymentCompanyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final AppCompatImageView ivMasterpass;

  @NonNull
  public final InformationTextBinding layoutMpInfo;

  @NonNull
  public final AppTopBar topBar;

  @NonNull
  public final CustomInputPhoneLayout tilChangePhone;

  @NonNull
  public final AppCompatTextView tvDes;

  private ActivityPaymentCompanyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSignIn, @NonNull AppCompatImageView ivMasterpass,
      @NonNull InformationTextBinding layoutMpInfo, @NonNull AppTopBar topBar,
      @NonNull CustomInputPhoneLayout tilChangePhone, @NonNull AppCompatTextView tvDes) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.ivMasterpass = ivMasterpass;
    this.layoutMpInfo = layoutMpInfo;
    this.topBar = topBar;
    this.tilChangePhone = tilChangePhone;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCompanyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCompanyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent yields matching layout params, and false keeps the returned
    // view the layout root. The manual addView that follows needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment_company_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCompanyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the block is left at the first null. If both iv_masterpass
    // and tv_des are missing, only iv_masterpass is reported.
    missingId: {
      id = R.id.btn_sign_in;
      MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.iv_masterpass;
      AppCompatImageView ivMasterpass = ViewBindings.findChildViewById(rootView, id);
      if (ivMasterpass == null) {
        break missingId;
      }

      id = R.id.layout_mp_info;
      View layoutMpInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMpInfo == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then bound on its own.
      // InformationTextBinding.bind throws for its own missing tv_information_text child, so a
      // fault inside the include surfaces from this call as well.
      InformationTextBinding binding_layoutMpInfo = InformationTextBinding.bind(layoutMpInfo);

      id = R.id.layout_topbar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.til_change_phone;
      CustomInputPhoneLayout tilChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tilChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top element is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new ActivityPaymentCompanyPhoneBinding((ConstraintLayout) rootView, btnSignIn,
          ivMasterpass, binding_layoutMpInfo, topBar, tilChangePhone, tvDes);
    }
    // getResourceName turns the numeric id held in id into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
