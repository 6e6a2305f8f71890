/*
 * Binds one fuel history row showing an icon, a title, a date, an amount with its currency and a
 * vehicle count, all under a ConstraintLayout root. There is no inflate method, so the caller
 * supplies an inflated view to bind. bind returns a binding only when all six children exist.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class FuelHistoryItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivFuel;

  public final MaterialTextView tvAmount;

  public final MaterialTextView tvCurrency;

  public final MaterialTextView tvDate;

  public final MaterialTextView tvTitle;

  public final MaterialTextView tvVehicleCount;

  private FuelHistoryItemBinding(ConstraintLayout rootView, AppCompatImageView ivFuel,
      MaterialTextView tvAmount, MaterialTextView tvCurrency, MaterialTextView tvDate,
      MaterialTextView tvTitle, MaterialTextView tvVehicleCount) {
    this.rootView = rootView;
    this.ivFuel = ivFuel;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvVehicleCount = tvVehicleCount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FuelHistoryItemBinding bind(View rootView) {
    int id;
    // Lookups go in the order iv_fuel, tv_amount, tv_currency, tv_date, tv_title,
    // tv_vehicle_count. The first one that returns null ends the block, and the remaining ids are
    // not searched.
    missingId: {
      id = R.id.iv_fuel;
      AppCompatImageView ivFuel = ViewBindings.findChildViewById(rootView, id);
      if (ivFuel == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      MaterialTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_count;
      MaterialTextView tvVehicleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleCount == null) {
        break missingId;
      }

      // Casting the root here means a root of any type other than ConstraintLayout throws
      // ClassCastException, even if all six children were found.
      return new FuelHistoryItemBinding((ConstraintLayout) rootView, ivFuel, tvAmount, tvCurrency,
          tvDate, tvTitle, tvVehicleCount);
    }
    // id still holds the value from the failed lookup. If tv_date were missing, for example, the
    // message would end with the full resource name for tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
