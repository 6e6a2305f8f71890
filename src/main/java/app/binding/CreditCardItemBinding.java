/*
 * Binds one credit card row. Its root is a swipe-reveal container holding a card area, with a
 * selection radio button and name, masked number and order amount texts, plus a delete button area
 * and a divider. inflate always takes a parent argument, since there is no single-argument
 * overload, and then defers to bind. bind resolves all ten children by id before it builds the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.utils.SwipeRevealLayout;

import tr.com.opet.otobilim.R;

public final class CreditCardItemBinding implements ViewBinding {
  /**
   * Typed as SwipeRevealLayout because bind casts the given root to that type. getRoot returns it
   * with that type, so callers can use its methods without a cast.
   */
  private final SwipeRevealLayout rootView;

  public final MaterialButton btnDelete;

  public final MaterialDivider divider;

  public final LinearLayout layoutBottomDeleteView;

  public final ConstraintLayout layoutCardView;

  public final AppCompatRadioButton rbCardSelect;

  public final MaterialTextView tvCardName;

  public final MaterialTextView tvEdit;

  public final MaterialTextView tvMaskedCardNumber;

  public final MaterialTextView tvOrderAmount;

  public final MaterialTextView tvOrderAmountTitle;

  private CreditCardItemBinding(SwipeRevealLayout rootView, MaterialButton btnDelete,
      MaterialDivider divider, LinearLayout layoutBottomDeleteView,
      ConstraintLayout layoutCardView, AppCompatRadioButton rbCardSelect,
      MaterialTextView tvCardName, MaterialTextView tvEdit,
      MaterialTextView tvMaskedCardNumber, MaterialTextView tvOrderAmount,
      MaterialTextView tvOrderAmountTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.divider = divider;
    this.layoutBottomDeleteView = layoutBottomDeleteView;
    this.layoutCardView = layoutCardView;
    this.rbCardSelect = rbCardSelect;
    this.tvCardName = tvCardName;
    this.tvEdit = tvEdit;
    this.tvMaskedCardNumber = tvMaskedCardNumber;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderAmountTitle = tvOrderAmountTitle;
  }

  @Override
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent true adds the row to parent at once; a null parent together with true
   * makes addView throw NullPointerException.
   */
  public static CreditCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The third argument is false so the inflater returns the row itself. Attaching is handled
    // separately, so bind always receives the row root.
    View root = inflater.inflate(R.layout.item_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreditCardItemBinding bind(View rootView) {
    int id;
    // The ten lookups run in the same order as the fields. Each one assigns id first, so on a miss
    // the exception names exactly that view, and the views after it are never searched.
    missingId: {
      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_bottom_delete_view;
      LinearLayout layoutBottomDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomDeleteView == null) {
        break missingId;
      }

      id = R.id.layout_card_view;
      ConstraintLayout layoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardView == null) {
        break missingId;
      }

      id = R.id.rb_card_select;
      AppCompatRadioButton rbCardSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbCardSelect == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      MaterialTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      MaterialTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_masked_card_number;
      MaterialTextView tvMaskedCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskedCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      MaterialTextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_amount_title;
      MaterialTextView tvOrderAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmountTitle == null) {
        break missingId;
      }

      // A root that is not a SwipeRevealLayout fails here with ClassCastException, but only after
      // all ten children were found.
      return new CreditCardItemBinding((SwipeRevealLayout) rootView, btnDelete, divider,
          layoutBottomDeleteView, layoutCardView, rbCardSelect, tvCardName, tvEdit,
          tvMaskedCardNumber, tvOrderAmount, tvOrderAmountTitle);
    }
    // The message is the fixed prefix followed by the resource name. For example, if the delete
    // button is absent, the message ends with the full resource name for btn_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
