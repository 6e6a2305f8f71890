/*
 * Binds the gas fragment layout, rooted in a NestedScrollView, to typed fields. These cover a
 * button, four included sub-layouts, a radio group with two radio buttons, three input layouts and
 * four texts. inflate inflates the layout and hands the root to bind. bind resolves children by id
 * one after another, turns each included sub-layout into its own binding, and constructs the
 * instance only after every lookup has succeeded. The first id that cannot be found is named in a
 * thrown NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.utils.CustomLabelInputLayout;
import com.norsavio.mobilx.utils.CustomTextInputLayout;
import com.norsavio.mobilx.utils.RoundedConstraintLayout;

import tr.com.opet.otobilim.R;

public final class FragmentGasBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnGetFuel;

  @NonNull
  public final EmptyStateBinding emptyState;

  /**
   * Holds the binding built from the view with id layout_fuel_type_header. The constructor
   * parameter is named fuelTypeHeader, so the field, parameter and id names all differ.
   */
  @NonNull
  public final FuelTypeItemBinding layoutFuelType;

  @NonNull
  public final VehicleInfoShowBinding layoutVehicleInfoShow;

  @NonNull
  public final VehicleTopInfoBinding layoutVehicleTopInfo;

  @NonNull
  public final AppCompatRadioButton rbFullCharge;

  @NonNull
  public final AppCompatRadioButton rbPurchaseAmount;

  /**
   * Bound from the view with id rb_purchase_group.
   */
  @NonNull
  public final RadioGroup purchaseGroup;

  @NonNull
  public final RoundedConstraintLayout roundedContent;

  @NonNull
  public final CustomLabelInputLayout tilAmount;

  @NonNull
  public final CustomTextInputLayout tilPump;

  @NonNull
  public final CustomTextInputLayout tilStation;

  @NonNull
  public final AppCompatTextView tvPurchaseAmountDescription;

  @NonNull
  public final AppCompatTextView tvPurchaseAmountTitle;

  @NonNull
  public final AppCompatTextView tvStationDescription;

  @NonNull
  public final AppCompatTextView tvStationTitle;

  /**
   * Parameters arrive in the order bind passes them. Several share a type: two radio buttons, two
   * CustomTextInputLayouts and four text views. Swapping two same-typed arguments would still
   * compile but wire the wrong views to the fields.
   */
  private FragmentGasBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnGetFuel,
      @NonNull EmptyStateBinding emptyState, @NonNull FuelTypeItemBinding fuelTypeHeader,
      @NonNull VehicleInfoShowBinding vehicleInfoShow,
      @NonNull VehicleTopInfoBinding vehicleTopInfo,
      @NonNull AppCompatRadioButton rbFullCharge,
      @NonNull AppCompatRadioButton rbPurchaseAmount, @NonNull RadioGroup purchaseGroup,
      @NonNull RoundedConstraintLayout roundedContent, @NonNull CustomLabelInputLayout tilAmount,
      @NonNull CustomTextInputLayout tilPump, @NonNull CustomTextInputLayout tilStation,
      @NonNull AppCompatTextView tvPurchaseAmountDescription,
      @NonNull AppCompatTextView tvPurchaseAmountTitle,
      @NonNull AppCompatTextView tvStationDescription,
      @NonNull AppCompatTextView tvStationTitle) {
    this.rootView = rootView;
    this.btnGetFuel = btnGetFuel;
    this.emptyState = emptyState;
    this.layoutFuelType = fuelTypeHeader;
    this.layoutVehicleInfoShow = vehicleInfoShow;
    this.layoutVehicleTopInfo = vehicleTopInfo;
    this.rbFullCharge = rbFullCharge;
    this.rbPurchaseAmount = rbPurchaseAmount;
    this.purchaseGroup = purchaseGroup;
    this.roundedContent = roundedContent;
    this.tilAmount = tilAmount;
    this.tilPump = tilPump;
    this.tilStation = tilStation;
    this.tvPurchaseAmountDescription = tvPurchaseAmountDescription;
    this.tvPurchaseAmountTitle = tvPurchaseAmountTitle;
    this.tvStationDescription = tvStationDescription;
    this.tvStationTitle = tvStationTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false keeps the inflated root as the return
    // value. attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_gas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGasBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, and a null result leaves the labeled block, so
    // the message below names exactly the first absent child. For example, if til_pump and
    // til_station are both missing, only til_pump is reported.
    missingId: {
      id = R.id.btn_get_fuel;
      MaterialButton btnGetFuel = ViewBindings.findChildViewById(rootView, id);
      if (btnGetFuel == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // The nested bind can throw for a child missing inside the included layout, and it does so
      // before any of the later outer lookups run.
      EmptyStateBinding emptyState = EmptyStateBinding.bind(layoutEmptyState);

      id = R.id.layout_fuel_type_header;
      View layoutFuelTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutFuelTypeHeader == null) {
        break missingId;
      }
      FuelTypeItemBinding fuelTypeHeader = FuelTypeItemBinding.bind(layoutFuelTypeHeader);

      id = R.id.layout_vehicle_info_show;
      View layoutVehicleInfoShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleInfoShow == null) {
        break missingId;
      }
      VehicleInfoShowBinding vehicleInfoShow = VehicleInfoShowBinding.bind(layoutVehicleInfoShow);

      id = R.id.layout_vehicle_top_info;
      View layoutVehicleTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleTopInfo == null) {
        break missingId;
      }
      VehicleTopInfoBinding vehicleTopInfo = VehicleTopInfoBinding.bind(layoutVehicleTopInfo);

      // Both radio buttons are resolved from rootView by their own ids, not through purchaseGroup,
      // so each id must be present on its own.
      id = R.id.rb_full_charge;
      AppCompatRadioButton rbFullCharge = ViewBindings.findChildViewById(rootView, id);
      if (rbFullCharge == null) {
        break missingId;
      }

      id = R.id.rb_purchase_amount;
      AppCompatRadioButton rbPurchaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (rbPurchaseAmount == null) {
        break missingId;
      }

      id = R.id.rb_purchase_group;
      RadioGroup purchaseGroup = ViewBindings.findChildViewById(rootView, id);
      if (purchaseGroup == null) {
        break missingId;
      }

      id = R.id.rounded_content;
      RoundedConstraintLayout roundedContent = ViewBindings.findChildViewById(rootView, id);
      if (roundedContent == null) {
        break missingId;
      }

      id = R.id.til_amount;
      CustomLabelInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.til_pump;
      CustomTextInputLayout tilPump = ViewBindings.findChildViewById(rootView, id);
      if (tilPump == null) {
        break missingId;
      }

      id = R.id.til_station;
      CustomTextInputLayout tilStation = ViewBindings.findChildViewById(rootView, id);
      if (tilStation == null) {
        break missingId;
      }

      id = R.id.tv_purchase_amount_description;
      AppCompatTextView tvPurchaseAmountDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseAmountDescription == null) {
        break missingId;
      }

      id = R.id.tv_purchase_amount_title;
      AppCompatTextView tvPurchaseAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_station_description;
      AppCompatTextView tvStationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStationDescription == null) {
        break missingId;
      }

      id = R.id.tv_station_title;
      AppCompatTextView tvStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStationTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView, and that same view is
      // what getRoot returns.
      return new FragmentGasBinding((NestedScrollView) rootView, btnGetFuel, emptyState,
          fuelTypeHeader, vehicleInfoShow, vehicleTopInfo, rbFullCharge, rbPurchaseAmount,
          purchaseGroup, roundedContent, tilAmount, tilPump, tilStation, tvPurchaseAmountDescription,
          tvPurchaseAmountTitle, tvStationDescription, tvStationTitle);
    }
    // At this point id holds the first id whose lookup returned null, and its resource name
    // becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
