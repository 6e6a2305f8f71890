/*
 * Gives typed access to the views of the OTP verification screen layout, so callers reach its
 * fragment container and top bar as fields instead of looking them up again. Either inflate
 * overload builds the layout and passes its root to bind. bind finds each required child by id in
 * a fixed order and stops at the first one that is missing. A complete set yields an immutable
 * holder whose getRoot is the layout's ConstraintLayout root, while a missing child raises a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavio.mobilx.utils.AppTopBar;

import tr.com.opet.otobilim.R;

public final class ActivityOtpMasterPassVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppTopBar topBar;

  private ActivityOtpMasterPassVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull AppTopBar topBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpMasterPassVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpMasterPassVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so root is the layout's own top view
    // rather than parent, which bind needs for its cast. Attaching, when asked, is done by hand
    // right after.
    View root = inflater.inflate(R.layout.activity_otp_master_pass_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpMasterPassVerificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error when it is missing.
    int id;
    // Each break leaves this labeled block and jumps to the error below, so only the first missing
    // view is reported; a layout lacking both children names fragment_container, because it is
    // looked up first.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_topbar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityOtpMasterPassVerificationBinding((ConstraintLayout) rootView, fragmentContainer, topBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
