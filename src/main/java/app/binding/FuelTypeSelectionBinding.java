/*
 * Holds typed references to a fuel-type chooser made of a diesel radio button, a gas radio button
 * and a title. The class does no inflating: bind takes an existing root, finds the three views in
 * that order and throws on the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class FuelTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbDiesel;

  @NonNull
  public final AppCompatRadioButton rbGas;

  @NonNull
  public final TextView title;

  private FuelTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton dieselRadio, @NonNull AppCompatRadioButton gasRadio,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.rbDiesel = dieselRadio;
    this.rbGas = gasRadio;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelTypeSelectionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.rb_diesel;
      AppCompatRadioButton dieselRadio = ViewBindings.findChildViewById(rootView, id);
      if (dieselRadio == null) {
        break missingId;
      }

      id = R.id.rb_gas;
      AppCompatRadioButton gasRadio = ViewBindings.findChildViewById(rootView, id);
      if (gasRadio == null) {
        break missingId;
      }

      // The tv_title id is also used in the bottom info dialog layout. Each lookup starts from
      // rootView, so each binding only finds the title inside its own tree.
      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FuelTypeSelectionBinding((ConstraintLayout) rootView, dieselRadio, gasRadio,
          title);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the message names
    // the exact layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
