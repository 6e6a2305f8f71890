package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.utils.AppTopBar;
import com.norsavio.mobilx.utils.CustomInputPhoneLayout;

import tr.com.opet.otobilim.R;

public final class ChangePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final AppCompatImageView changePhoneIcon;

  @NonNull
  public final AppTopBar topBar;

  @NonNull
  public final CustomInputPhoneLayout phoneInputLayout;

  @NonNull
  public final TextView descText;

  private ChangePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull AppCompatImageView changePhoneIcon,
      @NonNull AppTopBar topBar, @NonNull CustomInputPhoneLayout phoneInputLayout,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.changePhoneIcon = changePhoneIcon;
    this.topBar = topBar;
    this.phoneInputLayout = phoneInputLayout;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params that suit
    // parent without attaching the view; the attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_change_phone_no, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in this order, so if both btn_apply and tv_des are missing, the message
      // names only btn_apply.
      id = R.id.btn_apply;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.iv_change_phone_no;
      AppCompatImageView changePhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneIcon == null) {
        break missingId;
      }

      id = R.id.layout_topbar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.til_change_phone;
      CustomInputPhoneLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      return new ChangePhoneBinding((ConstraintLayout) rootView, applyButton, changePhoneIcon,
          topBar, phoneInputLayout, descText);
    }
    // getResourceName gives the full "package:id/name" form. For example, the name ends in
    // id/til_change_phone when only that input layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
