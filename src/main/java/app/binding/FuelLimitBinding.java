/*
 * Wraps an already inflated ConstraintLayout view that shows fuel limit details: a divider, two
 * image icons and four text views for max fuel limit, max limit, monthly limit and monthly pay.
 * With no inflate method, callers pass the existing root to bind. bind resolves the seven children
 * by id in a fixed order and either returns the binding or throws a NullPointerException naming
 * the first missing id. The public final fields are set once in the private constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class FuelLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The divider is a required lookup like the text views, so removing its id from the layout makes
   * bind fail.
   */
  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatImageView gasIcon;

  @NonNull
  public final AppCompatImageView maxFuelIcon;

  @NonNull
  public final MaterialTextView maxFuelLimit;

  @NonNull
  public final MaterialTextView maxLimit;

  @NonNull
  public final MaterialTextView monthlyLimit;

  @NonNull
  public final MaterialTextView monthlyPay;

  private FuelLimitBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialDivider divider,
      @NonNull AppCompatImageView gasIcon, @NonNull AppCompatImageView maxFuelIcon,
      @NonNull MaterialTextView maxFuelLimit, @NonNull MaterialTextView maxLimit,
      @NonNull MaterialTextView monthlyLimit, @NonNull MaterialTextView monthlyPay) {
    this.rootView = rootView;
    this.divider = divider;
    this.gasIcon = gasIcon;
    this.maxFuelIcon = maxFuelIcon;
    this.maxFuelLimit = maxFuelLimit;
    this.maxLimit = maxLimit;
    this.monthlyLimit = monthlyLimit;
    this.monthlyPay = monthlyPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Order matters only for the error text; if iv_gas and tv_monthly_pay are both absent, the
   * message names iv_gas because the block breaks at the first null.
   */
  @NonNull
  public static FuelLimitBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_gas;
      // The generic lookup casts at this assignment, so a view under iv_gas that is not an
      // AppCompatImageView throws ClassCastException rather than a missing-view error.
      AppCompatImageView gasIcon = ViewBindings.findChildViewById(rootView, id);
      if (gasIcon == null) {
        break missingId;
      }

      id = R.id.iv_max_fuel;
      AppCompatImageView maxFuelIcon = ViewBindings.findChildViewById(rootView, id);
      if (maxFuelIcon == null) {
        break missingId;
      }

      id = R.id.tv_max_fuel_limit;
      MaterialTextView maxFuelLimit = ViewBindings.findChildViewById(rootView, id);
      if (maxFuelLimit == null) {
        break missingId;
      }

      id = R.id.tv_max_limit;
      MaterialTextView maxLimit = ViewBindings.findChildViewById(rootView, id);
      if (maxLimit == null) {
        break missingId;
      }

      id = R.id.tv_monthly_limit;
      MaterialTextView monthlyLimit = ViewBindings.findChildViewById(rootView, id);
      if (monthlyLimit == null) {
        break missingId;
      }

      id = R.id.tv_monthly_pay;
      MaterialTextView monthlyPay = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPay == null) {
        break missingId;
      }

      // Arguments follow field order; the four MaterialTextView parameters sit side by side, so
      // swapping two would compile but put the wrong views in the fields.
      return new FuelLimitBinding((ConstraintLayout) rootView, divider, gasIcon, maxFuelIcon,
          maxFuelLimit, maxLimit, monthlyLimit, monthlyPay);
    }
    // The message carries the full resource name, for example one ending in id/tv_monthly_pay when
    // that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
