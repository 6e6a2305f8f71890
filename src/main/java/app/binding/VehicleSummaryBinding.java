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

public final class VehicleSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatImageView gearboxIcon;

  @NonNull
  public final AppCompatImageView vehicleIcon;

  @NonNull
  public final MaterialTextView brandText;

  @NonNull
  public final MaterialTextView brandDescText;

  @NonNull
  public final MaterialTextView modelText;

  @NonNull
  public final MaterialTextView modelDescText;

  /**
   * The private constructor is called only by bind, so every public field is non-null once an
   * instance exists.
   */
  private VehicleSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divider, @NonNull AppCompatImageView gearboxIcon,
      @NonNull AppCompatImageView vehicleIcon, @NonNull MaterialTextView brandText,
      @NonNull MaterialTextView brandDescText, @NonNull MaterialTextView modelText,
      @NonNull MaterialTextView modelDescText) {
    this.rootView = rootView;
    this.divider = divider;
    this.gearboxIcon = gearboxIcon;
    this.vehicleIcon = vehicleIcon;
    this.brandText = brandText;
    this.brandDescText = brandDescText;
    this.modelText = modelText;
    this.modelDescText = modelDescText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, cast to ConstraintLayout, not a new view.
    return rootView;
  }

  @NonNull
  public static VehicleSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // divider is looked up first, so a layout lacking it fails at once, before any icon or text
      // is checked.
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_gearbox;
      AppCompatImageView gearboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (gearboxIcon == null) {
        break missingId;
      }

      id = R.id.iv_vehicle;
      AppCompatImageView vehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleIcon == null) {
        break missingId;
      }

      // tv_brand and tv_brand_desc are separate required ids. With the first present and the
      // second missing, the error names tv_brand_desc.
      id = R.id.tv_brand;
      MaterialTextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.tv_brand_desc;
      MaterialTextView brandDescText = ViewBindings.findChildViewById(rootView, id);
      if (brandDescText == null) {
        break missingId;
      }

      id = R.id.tv_model;
      MaterialTextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.tv_model_desc;
      MaterialTextView modelDescText = ViewBindings.findChildViewById(rootView, id);
      if (modelDescText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after all
      // seven lookups passed.
      return new VehicleSummaryBinding((ConstraintLayout) rootView, divider, gearboxIcon,
          vehicleIcon, brandText, brandDescText, modelText, modelDescText);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
