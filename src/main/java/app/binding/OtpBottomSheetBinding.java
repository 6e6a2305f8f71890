package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class OtpBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView smsFragmentContainer;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView masterpassIcon;

  private OtpBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView smsFragmentContainer, @NonNull ImageButton closeButton,
      @NonNull ImageView masterpassIcon) {
    this.rootView = rootView;
    this.smsFragmentContainer = smsFragmentContainer;
    this.closeButton = closeButton;
    this.masterpassIcon = masterpassIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_otp_verification_bottom, parent, false);
    // With attachToParent true and parent null, this line throws NullPointerException, so a
    // container is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_container_view_sms_verification;
      FragmentContainerView smsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (smsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close_bottom_sheet;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This icon is checked last, so its absence is reported only when the container and close
      // button were both found.
      id = R.id.iv_masterpass;
      ImageView masterpassIcon = ViewBindings.findChildViewById(rootView, id);
      if (masterpassIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OtpBottomSheetBinding((ConstraintLayout) rootView, smsFragmentContainer,
          closeButton, masterpassIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
