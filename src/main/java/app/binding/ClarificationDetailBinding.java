/*
 * Wraps the fragment_clarification_detail layout. inflate creates the tree and passes its root to
 * bind, which finds a close button, an agreement view, a header text and a header view in that
 * order. The first id that is not found aborts with a NullPointerException naming it. Otherwise
 * bind returns a holder whose fields stay fixed for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.utils.CustomAgreementView;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClarificationDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton ivCloseClarificationDetail;

  public final CustomAgreementView layoutAgreementItem;

  public final MaterialTextView materialTvHeader;

  public final View viewHeader;

  /**
   * Only bind calls this, so no field of a built instance is ever null.
   */
  private ClarificationDetailBinding(ConstraintLayout rootView,
      ImageButton ivCloseClarificationDetail,
      CustomAgreementView layoutAgreementItem,
      MaterialTextView materialTvHeader, View viewHeader) {
    this.rootView = rootView;
    this.ivCloseClarificationDetail = ivCloseClarificationDetail;
    this.layoutAgreementItem = layoutAgreementItem;
    this.materialTvHeader = materialTvHeader;
    this.viewHeader = viewHeader;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ClarificationDetailBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root without generated layout params, so its layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  public static ClarificationDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that root is the inflated layout itself, and addView below
    // does the attaching. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clarification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClarificationDetailBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close_clarification_detail;
      ImageButton ivCloseClarificationDetail = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseClarificationDetail == null) {
        break missingId;
      }

      id = R.id.layout_agreement_item;
      CustomAgreementView layoutAgreementItem = (CustomAgreementView) ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreementItem == null) {
        break missingId;
      }

      id = R.id.material_tv_header;
      MaterialTextView materialTvHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTvHeader == null) {
        break missingId;
      }

      id = R.id.view_header;
      // Looked up without a cast, so any view type carrying view_header satisfies this check.
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type shows up as a
      // ClassCastException only when every child was found.
      return new ClarificationDetailBinding((ConstraintLayout) rootView, ivCloseClarificationDetail,
          layoutAgreementItem, materialTvHeader, viewHeader);
    }
    // Example: with view_header absent, id is R.id.view_header at the break and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
