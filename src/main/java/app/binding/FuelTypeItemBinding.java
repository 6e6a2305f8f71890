/*
 * Wraps a fuel-type item view that has already been inflated, exposing its icon, title and
 * description text views as final fields. There is no inflate method, so the caller must create
 * the view and pass its root to bind. bind checks the three views in order and throws if any is
 * absent, and getRoot returns the ConstraintLayout root so it can be added to a container.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class FuelTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView fuelTypeDescription;

  @NonNull
  public final AppCompatTextView fuelTypeTitle;

  private FuelTypeItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView fuelTypeDescription, @NonNull AppCompatTextView fuelTypeTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.fuelTypeDescription = fuelTypeDescription;
    this.fuelTypeTitle = fuelTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelTypeItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each lookup stores its id first, so a null result can break out of this block with id naming
    // the view that is missing. For example, if both the icon and the title were absent, iv_icon
    // is reported because it is checked first.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type_desc;
      AppCompatTextView fuelTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeDescription == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type_title;
      AppCompatTextView fuelTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeTitle == null) {
        break missingId;
      }

      return new FuelTypeItemBinding((ConstraintLayout) rootView, icon, fuelTypeDescription,
          fuelTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
