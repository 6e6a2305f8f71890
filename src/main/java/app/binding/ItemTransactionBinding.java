/*
 * Binds one transaction row layout, a ConstraintLayout root, to a Barrier, eight MaterialTextViews
 * and a plain View. The single inflate overload takes a parent and an attach flag and passes the
 * inflated root to bind. bind resolves the ten children by id in field order before building the
 * instance. When a lookup returns null, the search stops and a NullPointerException names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a visible widget, but it has an id and is
   * looked up like the other children. Without that id in the layout, every bind call fails.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvCancelTransaction;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvFuelType;

  @NonNull
  public final MaterialTextView tvLiterAmount;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvUnitPrice;

  @NonNull
  public final MaterialTextView tvUnitPriceTitle;

  /**
   * Typed as a plain View, so a widget of any kind with id view_fuel satisfies the lookup.
   */
  @NonNull
  public final View viewFuel;

  private ItemTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull MaterialTextView tvAddress,
      @NonNull MaterialTextView tvCancelTransaction, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvFuelType, @NonNull MaterialTextView tvLiterAmount,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvUnitPrice,
      @NonNull MaterialTextView tvUnitPriceTitle, @NonNull View viewFuel) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.tvAddress = tvAddress;
    this.tvCancelTransaction = tvCancelTransaction;
    this.tvDate = tvDate;
    this.tvFuelType = tvFuelType;
    this.tvLiterAmount = tvLiterAmount;
    this.tvName = tvName;
    this.tvUnitPrice = tvUnitPrice;
    this.tvUnitPriceTitle = tvUnitPriceTitle;
    this.viewFuel = viewFuel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload here. Passing parent lets the inflater create layout params,
   * while false keeps the returned view the row root rather than the parent. attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each search. If tv_date were absent, the message would name tv_date
    // even though barrier_bottom, tv_address and tv_cancel_transaction had been found.
    missingId: {
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.tv_address;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cancel_transaction;
      MaterialTextView tvCancelTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTransaction == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type;
      MaterialTextView tvFuelType = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelType == null) {
        break missingId;
      }

      id = R.id.tv_liter_amount;
      MaterialTextView tvLiterAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiterAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      MaterialTextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_title;
      MaterialTextView tvUnitPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceTitle == null) {
        break missingId;
      }

      id = R.id.view_fuel;
      View viewFuel = ViewBindings.findChildViewById(rootView, id);
      if (viewFuel == null) {
        break missingId;
      }

      // The cast requires the row's top element to be a ConstraintLayout; getRoot returns that
      // view.
      return new ItemTransactionBinding((ConstraintLayout) rootView, barrierBottom, tvAddress,
          tvCancelTransaction, tvDate, tvFuelType, tvLiterAmount, tvName, tvUnitPrice,
          tvUnitPriceTitle, viewFuel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
