/*
 * Binds a nearest station view that is already inflated, reading its distance text and station
 * name text by ID. There is no inflate method, so the caller supplies the view. bind returns only
 * when both texts exist, and getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class NearestStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatTextView nearestStationText;

  private NearestStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView distanceText, @NonNull AppCompatTextView nearestStationText) {
    this.rootView = rootView;
    this.distanceText = distanceText;
    this.nearestStationText = nearestStationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearestStationBinding bind(@NonNull View rootView) {
    // Lookups stop at the first miss. For example, if tv_distance is found but tv_nearest_station
    // is absent, the message names tv_nearest_station.
    int id;
    missingId: {
      id = R.id.tv_distance;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tv_nearest_station;
      AppCompatTextView nearestStationText = ViewBindings.findChildViewById(rootView, id);
      if (nearestStationText == null) {
        break missingId;
      }

      // Both views were found; the root must be a ConstraintLayout or this cast throws.
      return new NearestStationBinding((ConstraintLayout) rootView, distanceText,
          nearestStationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
