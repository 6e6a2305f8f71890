/*
 * Binds the one-time-code verification screen: a code input layout, a circular countdown, a
 * description, a resend text with an icon, and an apply button. Both inflate overloads build the
 * tree from the layout resource and end in bind. bind throws a NullPointerException naming the
 * first of the six required ids it cannot find. All fields are public and final, so callers read
 * them directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.utils.CircleProgressTimer;
import com.norsavio.mobilx.utils.CustomMP4InputLayout;

import tr.com.opet.otobilim.R;

public final class FragmentOtpVerificationMasterPassBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnApply;

  public final CircleProgressTimer circleProgress;

  public final ImageView ivRecycle;

  public final CustomMP4InputLayout tilOtp;

  public final TextView tvDes;

  public final TextView tvResend;

  private FragmentOtpVerificationMasterPassBinding(ConstraintLayout rootView, MaterialButton btnApply,
      CircleProgressTimer circleProgress, ImageView ivRecycle,
      CustomMP4InputLayout tilOtp, TextView tvDes, TextView tvResend) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.circleProgress = circleProgress;
    this.ivRecycle = ivRecycle;
    this.tilOtp = tilOtp;
    this.tvDes = tvDes;
    this.tvResend = tvResend;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This convenience overload uses no parent and no attachment, so layout params on the root are
   * not computed from any container.
   */
  public static FragmentOtpVerificationMasterPassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOtpVerificationMasterPassBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is always the inflated root. When attachToParent
    // is true the root is added to parent right after, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_otp_verification_master_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOtpVerificationMasterPassBinding bind(View rootView) {
    int id;
    // Every lookup writes id before it searches. That is what lets the code after the block report
    // exactly which view was not found.
    missingId: {
      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      CircleProgressTimer circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.iv_recycle;
      ImageView ivRecycle = ViewBindings.findChildViewById(rootView, id);
      if (ivRecycle == null) {
        break missingId;
      }

      id = R.id.til_otp;
      CustomMP4InputLayout tilOtp = ViewBindings.findChildViewById(rootView, id);
      if (tilOtp == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // The root cast happens last, so a wrongly typed root is only detected after all six
      // children were located.
      return new FragmentOtpVerificationMasterPassBinding((ConstraintLayout) rootView, btnApply, circleProgress,
          ivRecycle, tilOtp, tvDes, tvResend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
