package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.utils.AppTopBar;

import tr.com.opet.otobilim.R;

public final class ClarificationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAgreeAndSignUp;

  @NonNull
  public final AppTopBar layoutTopbar;

  @NonNull
  public final RecyclerView consentRecycler;

  @NonNull
  public final MaterialTextView agreementsTitleText;

  /**
   * Private, so bind is the only place an instance is built, and each final field is set once from
   * a view that was found.
   */
  private ClarificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton agreeButton, @NonNull AppTopBar topBar,
      @NonNull RecyclerView consentRecycler, @NonNull MaterialTextView agreementsTitleText) {
    this.rootView = rootView;
    this.btnAgreeAndSignUp = agreeButton;
    this.layoutTopbar = topBar;
    this.consentRecycler = consentRecycler;
    this.agreementsTitleText = agreementsTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClarificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClarificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the manual
    // addView below does any attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_clarification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClarificationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_agree_and_sign_up;
      MaterialButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.layout_topbar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // If recycler_consent is missing, the button and top bar have already been found but are
      // discarded, and the exception names recycler_consent.
      id = R.id.recycler_consent;
      RecyclerView consentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (consentRecycler == null) {
        break missingId;
      }

      id = R.id.tv_agreements_title;
      MaterialTextView agreementsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (agreementsTitleText == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the bound root is some other view type, before the
      // holder exists.
      return new ClarificationListBinding((ConstraintLayout) rootView, agreeButton, topBar,
          consentRecycler, agreementsTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
