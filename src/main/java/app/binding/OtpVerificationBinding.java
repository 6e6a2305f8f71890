package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.utils.CircleProgressTimer;

import tr.com.opet.otobilim.R;

public final class OtpVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final CircleProgressTimer timer;

  /**
   * digitNInput matches et_digit_N. The constructor assigns them in the same 1-to-6 order as its
   * parameters, so swapping arguments would silently swap fields.
   */
  @NonNull
  public final AppCompatEditText digit1Input;

  @NonNull
  public final AppCompatEditText digit2Input;

  @NonNull
  public final AppCompatEditText digit3Input;

  @NonNull
  public final AppCompatEditText digit4Input;

  @NonNull
  public final AppCompatEditText digit5Input;

  @NonNull
  public final AppCompatEditText digit6Input;

  @NonNull
  public final ImageView ivRecycle;

  @NonNull
  public final LinearLayout layoutOtp;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView tvResend;

  /**
   * Thirteen parameters, the root first and then the views in lookup order; only bind calls this.
   */
  private OtpVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull CircleProgressTimer timer,
      @NonNull AppCompatEditText digit1Input, @NonNull AppCompatEditText digit2Input,
      @NonNull AppCompatEditText digit3Input, @NonNull AppCompatEditText digit4Input,
      @NonNull AppCompatEditText digit5Input, @NonNull AppCompatEditText digit6Input,
      @NonNull ImageView recycleIcon, @NonNull LinearLayout otpLayout, @NonNull TextView descText,
      @NonNull TextView resendText) {
    this.rootView = rootView;
    this.btnApply = applyButton;
    this.timer = timer;
    this.digit1Input = digit1Input;
    this.digit2Input = digit2Input;
    this.digit3Input = digit3Input;
    this.digit4Input = digit4Input;
    this.digit5Input = digit5Input;
    this.digit6Input = digit6Input;
    this.ivRecycle = recycleIcon;
    this.layoutOtp = otpLayout;
    this.descText = descText;
    this.tvResend = resendText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens on the next lines if asked.
    View root = inflater.inflate(R.layout.fragment_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_apply;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      // findChildViewById is generic, so the assignment casts. A view with id circle_progress of
      // another class throws ClassCastException instead of being reported missing.
      CircleProgressTimer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // Each digit input is required. If et_digit_4 is missing, inputs 1 to 3 have been found, but
      // the exception still reports et_digit_4 and no binding is returned.
      id = R.id.et_digit_1;
      AppCompatEditText digit1Input = ViewBindings.findChildViewById(rootView, id);
      if (digit1Input == null) {
        break missingId;
      }

      id = R.id.et_digit_2;
      AppCompatEditText digit2Input = ViewBindings.findChildViewById(rootView, id);
      if (digit2Input == null) {
        break missingId;
      }

      id = R.id.et_digit_3;
      AppCompatEditText digit3Input = ViewBindings.findChildViewById(rootView, id);
      if (digit3Input == null) {
        break missingId;
      }

      id = R.id.et_digit_4;
      AppCompatEditText digit4Input = ViewBindings.findChildViewById(rootView, id);
      if (digit4Input == null) {
        break missingId;
      }

      id = R.id.et_digit_5;
      AppCompatEditText digit5Input = ViewBindings.findChildViewById(rootView, id);
      if (digit5Input == null) {
        break missingId;
      }

      id = R.id.et_digit_6;
      AppCompatEditText digit6Input = ViewBindings.findChildViewById(rootView, id);
      if (digit6Input == null) {
        break missingId;
      }

      id = R.id.iv_recycle;
      ImageView recycleIcon = ViewBindings.findChildViewById(rootView, id);
      if (recycleIcon == null) {
        break missingId;
      }

      id = R.id.layout_otp;
      LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // tv_resend is checked last, so its absence surfaces only after the other eleven views were
      // found.
      id = R.id.tv_resend;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      return new OtpVerificationBinding((ConstraintLayout) rootView, applyButton, timer,
          digit1Input, digit2Input, digit3Input, digit4Input, digit5Input, digit6Input, recycleIcon,
          otpLayout, descText, resendText);
    }
    // Reached only through a break, with id left at the first missing view. getResourceName turns
    // that id into the "package:id/name" text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
