/*
 * Wraps a view tree that is already inflated and whose root is a ConstraintLayout, and exposes
 * three of its children as final fields. The constructor is private and there is no inflate method
 * here, so bind is the only way to get an instance. bind looks up each child by id and returns a
 * binding only when all three are present; otherwise it throws, naming the first id it could not
 * find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActiveFuelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activeFuelLayout;

  @NonNull
  public final SwitchMaterial fuelSwitch;

  @NonNull
  public final MaterialTextView activeFuelText;

  private ActiveFuelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activeFuelLayout, @NonNull SwitchMaterial fuelSwitch,
      @NonNull MaterialTextView activeFuelText) {
    this.rootView = rootView;
    this.activeFuelLayout = activeFuelLayout;
    this.fuelSwitch = fuelSwitch;
    this.activeFuelText = activeFuelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveFuelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break leaves this block with id still holding the id that failed. The code after the
    // block uses it to name that view, and only a complete set of three views reaches the return.
    missingId: {
      id = R.id.cl_active_fuel;
      ConstraintLayout activeFuelLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (activeFuelLayout == null) {
        break missingId;
      }

      id = R.id.switch_fuel;
      SwitchMaterial fuelSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (fuelSwitch == null) {
        break missingId;
      }

      id = R.id.tv_active_fuel;
      MaterialTextView activeFuelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (activeFuelText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout, even
      // when all three children were found.
      return new ActiveFuelBinding((ConstraintLayout) rootView, activeFuelLayout, fuelSwitch,
          activeFuelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
