/*
 * Exposes the vehicle edit layout, rooted in a NestedScrollView, as a mix of direct views and
 * nested bindings. Four included sub-layouts become a FuelTypeItemBinding, two
 * IconTitleItemBinding instances and a VehicleInfoFormBinding; a top bar and two text views are
 * held directly. inflate() builds the layout and passes the root to bind(). bind() resolves
 * everything in a fixed order and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.utils.AppTopBar;

import tr.com.opet.otobilim.R;

public final class VehicleEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FuelTypeItemBinding fuelTypeInfo;

  /**
   * monthlyLimit and oneTimeLimit share the IconTitleItemBinding type but wrap different included
   * views, layout_monthly_limit and layout_one_time_limit.
   */
  @NonNull
  public final IconTitleItemBinding monthlyLimit;

  @NonNull
  public final IconTitleItemBinding oneTimeLimit;

  @NonNull
  public final AppTopBar topBar;

  @NonNull
  public final VehicleInfoFormBinding layoutVehicleInfo;

  @NonNull
  public final MaterialTextView companyInfoText;

  /**
   * Typed as a plain TextView, unlike companyInfoText, so only TextView methods are available on
   * it.
   */
  @NonNull
  public final TextView limitTitleText;

  private VehicleEditBinding(@NonNull NestedScrollView rootView,
      @NonNull FuelTypeItemBinding fuelTypeInfo, @NonNull IconTitleItemBinding monthlyLimit,
      @NonNull IconTitleItemBinding oneTimeLimit, @NonNull AppTopBar topBar,
      @NonNull VehicleInfoFormBinding vehicleInfo, @NonNull MaterialTextView companyInfoText,
      @NonNull TextView limitTitleText) {
    this.rootView = rootView;
    this.fuelTypeInfo = fuelTypeInfo;
    this.monthlyLimit = monthlyLimit;
    this.oneTimeLimit = oneTimeLimit;
    this.topBar = topBar;
    this.layoutVehicleInfo = vehicleInfo;
    this.companyInfoText = companyInfoText;
    this.limitTitleText = limitTitleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the root is added to parent
    // afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_vehicle_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleEditBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each included view is found, checked for null, and passed straight to its own binding's
    // bind(). An exception from one of those nested calls propagates unchanged and stops the
    // remaining lookups, so it is not reported through the missing-id message below.
    missingId: {
      id = R.id.layout_fuel_type_info;
      View layoutFuelTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFuelTypeInfo == null) {
        break missingId;
      }
      FuelTypeItemBinding fuelTypeInfo = FuelTypeItemBinding.bind(layoutFuelTypeInfo);

      id = R.id.layout_monthly_limit;
      View layoutMonthlyLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthlyLimit == null) {
        break missingId;
      }
      IconTitleItemBinding monthlyLimit = IconTitleItemBinding.bind(layoutMonthlyLimit);

      id = R.id.layout_one_time_limit;
      View layoutOneTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneTimeLimit == null) {
        break missingId;
      }
      IconTitleItemBinding oneTimeLimit = IconTitleItemBinding.bind(layoutOneTimeLimit);

      id = R.id.layout_topbar;
      // AppTopBar is looked up directly and kept as the view itself, not wrapped in a binding.
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.layout_vehicle_info;
      View layoutVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleInfo == null) {
        break missingId;
      }
      VehicleInfoFormBinding vehicleInfo = VehicleInfoFormBinding.bind(layoutVehicleInfo);

      id = R.id.tv_company_info;
      MaterialTextView companyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoText == null) {
        break missingId;
      }

      id = R.id.tv_limit_title;
      TextView limitTitleText = ViewBindings.findChildViewById(rootView, id);
      if (limitTitleText == null) {
        break missingId;
      }

      // Reached only after all seven lookups and four nested binds succeed; the cast throws
      // ClassCastException for a root that is not a NestedScrollView.
      return new VehicleEditBinding((NestedScrollView) rootView, fuelTypeInfo, monthlyLimit,
          oneTimeLimit, topBar, vehicleInfo, companyInfoText, limitTitleText);
    }
    // id is the last one assigned before the break. For example, if the fuel and both limit
    // layouts were found but the top bar was not, it names layout_topbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
