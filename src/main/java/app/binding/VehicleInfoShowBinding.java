/*
 * Wraps an already inflated ConstraintLayout view holding one button, btn_vehicle_info_show. With
 * no inflate method, callers pass the existing root to bind, which returns the binding or throws a
 * NullPointerException naming that id if the button is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tr.com.opet.otobilim.R;

public final class VehicleInfoShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnVehicleInfoShow;

  private VehicleInfoShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton showButton) {
    this.rootView = rootView;
    this.btnVehicleInfoShow = showButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleInfoShowBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_vehicle_info_show;
      MaterialButton showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a root of any other class fails with
      // ClassCastException, even when the button is present.
      return new VehicleInfoShowBinding((ConstraintLayout) rootView, showButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
