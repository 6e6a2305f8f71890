/*
 * Wraps the item_plate_identification layout. Its root is a ConstraintLayout that is also exposed
 * as container. bind casts the root, then finds a radio button, a company name text and a plate
 * text in that order. The first absent id becomes a NullPointerException naming it. The only
 * inflate takes a parent and an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlateIdentificationItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final AppCompatRadioButton plateRadio;

  public final MaterialTextView tvCompanyName;

  public final MaterialTextView plateText;

  /**
   * plateRadio is filled from rb_plate and plateText from tv_plate. container and getRoot() refer
   * to the same view.
   */
  private PlateIdentificationItemBinding(ConstraintLayout rootView,
      ConstraintLayout container, AppCompatRadioButton rbPlate,
      MaterialTextView tvCompanyName, MaterialTextView tvPlate) {
    this.rootView = rootView;
    this.container = container;
    this.plateRadio = rbPlate;
    this.tvCompanyName = tvCompanyName;
    this.plateText = tvPlate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PlateIdentificationItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root for bind; attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_plate_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlateIdentificationItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // container is the root itself, cast directly without a lookup. A root that is not a
      // ConstraintLayout therefore fails here, before any child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rb_plate;
      AppCompatRadioButton rbPlate = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbPlate == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      MaterialTextView tvCompanyName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      MaterialTextView tvPlate = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      return new PlateIdentificationItemBinding((ConstraintLayout) rootView, container, rbPlate,
          tvCompanyName, tvPlate);
    }
    // Example: with tv_company_name absent, rb_plate passes and the message names tv_company_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
