/*
 * Exposes an edit button, two images and two text views from an already inflated tree whose root
 * is a CardView. bind() finds the five children by id and stops at the first one missing, throwing
 * with its name. Otherwise it returns a binding holding all of them, and getRoot() returns the
 * CardView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class VehicleCardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton editButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView leftIconImage;

  /**
   * Holds the view with id tv_fuel_type; the constructor receives it as fuelTypeText and stores it
   * under this name.
   */
  @NonNull
  public final MaterialTextView tvValue;

  @NonNull
  public final MaterialTextView plateText;

  private VehicleCardItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageButton editButton,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView leftIconImage,
      @NonNull MaterialTextView fuelTypeText, @NonNull MaterialTextView plateText) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.iconImage = iconImage;
    this.leftIconImage = leftIconImage;
    this.tvValue = fuelTypeText;
    this.plateText = plateText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleCardItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups go ib_edit, iv_icon, iv_left_icon, tv_fuel_type, tv_plate. If iv_left_icon is
    // absent, the break leaves id at R.id.iv_left_icon and the two text views are never searched.
    missingId: {
      id = R.id.ib_edit;
      AppCompatImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      AppCompatImageView leftIconImage = ViewBindings.findChildViewById(rootView, id);
      if (leftIconImage == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type;
      MaterialTextView fuelTypeText = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeText == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      MaterialTextView plateText = ViewBindings.findChildViewById(rootView, id);
      if (plateText == null) {
        break missingId;
      }

      // The root is cast to CardView, so any other root type throws ClassCastException even when
      // every child is present.
      return new VehicleCardItemBinding((CardView) rootView, editButton, iconImage, leftIconImage,
          fuelTypeText, plateText);
    }
    // Turns the id left by the break into its package:type/entry name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
