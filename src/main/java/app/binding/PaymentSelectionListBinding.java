/*
 * Exposes the payment selection list layout, whose root is a NestedScrollView. Its fields are an
 * add-card button, a RecyclerView, a text view, a nested PhoneInfoBinding for an included
 * sub-layout, and the scroll root a second time. inflate() builds the layout and passes it to
 * bind(). bind() resolves the children in order and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class PaymentSelectionListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton addCardButton;

  /**
   * A binding for the included layout_mp_definition_phone view rather than a raw view, so that
   * view's own children are reached through it.
   */
  @NonNull
  public final PhoneInfoBinding layoutMpDefinitionPhone;

  /**
   * Refers to the same object as the root; it is not a separate child view.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final MaterialTextView masterpassText;

  private PaymentSelectionListBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton addCardButton, @NonNull PhoneInfoBinding masterpassDefinition,
      @NonNull NestedScrollView contentScroll, @NonNull RecyclerView cardsList,
      @NonNull MaterialTextView masterpassText) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.layoutMpDefinitionPhone = masterpassDefinition;
    this.contentScroll = contentScroll;
    this.cardsList = cardsList;
    this.masterpassText = masterpassText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSelectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSelectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_selection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSelectionListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add_new_card;
      MaterialButton addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.layout_mp_definition_phone;
      View layoutMpDefinitionPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutMpDefinitionPhone == null) {
        break missingId;
      }
      // The nested bind runs before rv_cards and tv_masterpass are searched. If it throws, that
      // exception propagates unchanged and the later ids are never checked; it is not reported
      // through this method's missing-id message.
      PhoneInfoBinding masterpassDefinition = PhoneInfoBinding.bind(layoutMpDefinitionPhone);

      // Uses the root itself, so no lookup is needed and id is left unchanged. A root that is not
      // a NestedScrollView throws ClassCastException here, before the last two lookups.
      NestedScrollView contentScroll = (NestedScrollView) rootView;

      id = R.id.rv_cards;
      RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.tv_masterpass;
      MaterialTextView masterpassText = ViewBindings.findChildViewById(rootView, id);
      if (masterpassText == null) {
        break missingId;
      }

      return new PaymentSelectionListBinding((NestedScrollView) rootView, addCardButton,
          masterpassDefinition, contentScroll, cardsList, masterpassText);
    }
    // id holds whichever of btn_add_new_card, layout_mp_definition_phone, rv_cards or
    // tv_masterpass failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
