/*
 * Exposes three buttons, a divider and two text views from the payment account link layout, rooted
 * in a ConstraintLayout. Either inflate() overload builds the layout and passes the root to
 * bind(). bind() searches for each child by id in a fixed order. It returns a binding only when
 * all six are found; otherwise it throws with the name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

import tr.com.opet.otobilim.R;

public final class PaymentAccountLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton linkCardsButton;

  @NonNull
  public final MaterialButton otherCardButton;

  @NonNull
  public final MaterialButton otherPhoneButton;

  @NonNull
  public final MaterialDivider divider;

  /**
   * Comes from tv_des; otherAccountDescription comes from tv_other_account_desc.
   */
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView otherAccountDescription;

  private PaymentAccountLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton linkCardsButton, @NonNull MaterialButton otherCardButton,
      @NonNull MaterialButton otherPhoneButton, @NonNull MaterialDivider divider,
      @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView otherAccountDescription) {
    this.rootView = rootView;
    this.linkCardsButton = linkCardsButton;
    this.otherCardButton = otherCardButton;
    this.otherPhoneButton = otherPhoneButton;
    this.divider = divider;
    this.description = description;
    this.otherAccountDescription = otherAccountDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The layout_ attributes on the layout's root
   * element are therefore not turned into layout params.
   */
  @NonNull
  public static PaymentAccountLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAccountLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. When attachToParent is true, the root is added to
    // parent afterward, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_payment_account_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAccountLinkBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Order is btn_link_cards, btn_other_card, btn_other_phone, divider, tv_des,
    // tv_other_account_desc. If only btn_other_phone and tv_des were missing, id stops at
    // btn_other_phone and that is the one reported.
    missingId: {
      id = R.id.btn_link_cards;
      MaterialButton linkCardsButton = ViewBindings.findChildViewById(rootView, id);
      if (linkCardsButton == null) {
        break missingId;
      }

      id = R.id.btn_other_card;
      MaterialButton otherCardButton = ViewBindings.findChildViewById(rootView, id);
      if (otherCardButton == null) {
        break missingId;
      }

      id = R.id.btn_other_phone;
      MaterialButton otherPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (otherPhoneButton == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_other_account_desc;
      AppCompatTextView otherAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (otherAccountDescription == null) {
        break missingId;
      }

      // All six views were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new PaymentAccountLinkBinding((ConstraintLayout) rootView, linkCardsButton,
          otherCardButton, otherPhoneButton, divider, description, otherAccountDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
