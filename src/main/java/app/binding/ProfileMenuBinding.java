/*
 * Binds the fragment_profile_menu layout: nine menu buttons, a spacer, a version text view and an
 * included profile section. inflate builds the tree and calls bind, which finds each view under
 * the root in order. For the included section, bind finds the section's root view, passes it to
 * WelcomeBinding.bind and stores that nested binding instead of a plain view. A returned instance
 * therefore exposes the section's views through profileLayout, and any missing id in this layout
 * makes bind throw.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class ProfileMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAppPermissions;

  @NonNull
  public final AppCompatButton btnCompany;

  @NonNull
  public final AppCompatButton btnContactUs;

  @NonNull
  public final AppCompatButton btnFaq;

  @NonNull
  public final AppCompatButton btnInvoice;

  /**
   * Logout is a MaterialButton while the other eight menu entries are AppCompatButton, so
   * Material-specific styling calls work only on this field.
   */
  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final AppCompatButton btnPaymentMethod;

  @NonNull
  public final AppCompatButton btnPeriodInvoice;

  @NonNull
  public final AppCompatButton btnPersonalInfo;

  /**
   * Holds a nested binding rather than a View. Its root and child views come from WelcomeBinding,
   * which bind builds from the view with id layout_profile.
   */
  @NonNull
  public final WelcomeBinding profileLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final MaterialTextView versionText;

  private ProfileMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAppPermissions, @NonNull AppCompatButton btnCompany,
      @NonNull AppCompatButton btnContactUs, @NonNull AppCompatButton btnFaq,
      @NonNull AppCompatButton btnInvoice, @NonNull MaterialButton btnLogout,
      @NonNull AppCompatButton btnPaymentMethod, @NonNull AppCompatButton btnPeriodInvoice,
      @NonNull AppCompatButton btnPersonalInfo, @NonNull WelcomeBinding profileLayout,
      @NonNull Space space, @NonNull MaterialTextView versionText) {
    this.rootView = rootView;
    this.btnAppPermissions = btnAppPermissions;
    this.btnCompany = btnCompany;
    this.btnContactUs = btnContactUs;
    this.btnFaq = btnFaq;
    this.btnInvoice = btnInvoice;
    this.btnLogout = btnLogout;
    this.btnPaymentMethod = btnPaymentMethod;
    this.btnPeriodInvoice = btnPeriodInvoice;
    this.btnPersonalInfo = btnPersonalInfo;
    this.profileLayout = profileLayout;
    this.space = space;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachToParent triggers the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMenuBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_app_permissions;
      AppCompatButton btnAppPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnAppPermissions == null) {
        break missingId;
      }

      id = R.id.btn_company;
      AppCompatButton btnCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnCompany == null) {
        break missingId;
      }

      id = R.id.btn_contact_us;
      AppCompatButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btn_faq;
      AppCompatButton btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btn_invoice;
      AppCompatButton btnInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoice == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_payment_method;
      AppCompatButton btnPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentMethod == null) {
        break missingId;
      }

      id = R.id.btn_period_invoice;
      AppCompatButton btnPeriodInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnPeriodInvoice == null) {
        break missingId;
      }

      id = R.id.btn_personal_info;
      AppCompatButton btnPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalInfo == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      // Looked up as a plain View because only its presence is checked here; WelcomeBinding.bind
      // resolves its inner views in the next step.
      View profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }
      // This call runs inside the labeled block but cannot break out of it. Anything
      // WelcomeBinding.bind throws leaves this method directly instead of being reported through
      // the id message below.
      WelcomeBinding binding_profileLayout = WelcomeBinding.bind(profileLayout);

      // The id space is also used in the register layout. The search starts at rootView, so each
      // binding gets its own Space.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_version;
      MaterialTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      return new ProfileMenuBinding((ConstraintLayout) rootView, btnAppPermissions, btnCompany,
          btnContactUs, btnFaq, btnInvoice, btnLogout, btnPaymentMethod, btnPeriodInvoice,
          btnPersonalInfo, binding_profileLayout, space, versionText);
    }
    // id holds the last id assigned before the break. For example, a missing btn_faq stops the
    // search there, so later ids such as tv_version are not checked in that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
