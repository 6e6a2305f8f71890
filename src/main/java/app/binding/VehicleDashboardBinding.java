/*
 * Binds the vehicle dashboard screen. Its plain widgets include buttons, titles, a barrier, a top
 * bar and a horizontal scroll view, and it also has six included sub-layouts, each wrapped in its
 * own binding class. inflate builds the tree and passes the root to bind, which walks eighteen ids
 * in a fixed order. For each included sub-layout, bind finds the include's root as a plain View
 * and at once calls that class's bind on it, so the dashboard exposes nested bindings rather than
 * raw views. Nothing here catches exceptions from a nested bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.utils.AppTopBar;

import tr.com.opet.otobilim.R;

public final class VehicleDashboardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that positions itself from other views. It is looked up
   * like any other child and is required.
   */
  public final Barrier barrier;

  public final MaterialButton btnAddNewUser;

  public final MaterialButton btnFuelHistory;

  public final MaterialButton btnTransactionReport;

  public final MaterialButton btnUserInfoEdit;

  /**
   * This field stores the binding object built for the included active fuel section, not the raw
   * include root.
   */
  public final ActiveFuelBinding layoutActiveFuel;

  /**
   * The monthly limit, one-time limit and remaining info fields share one binding type. Each of
   * the three included sections is therefore resolved with the same child ids, searched only
   * within its own include root.
   */
  public final IconTitleItemBinding layoutMonthlyLimit;

  public final IconTitleItemBinding layoutOneTimeLimit;

  public final IconTitleItemBinding layoutRemainingInfo;

  public final AppTopBar layoutTopbar;

  public final ContactItemBinding layoutUserInfo;

  public final VehicleItemBinding layoutVehicleInfo;

  public final HorizontalScrollView svLimitInfo;

  public final AppCompatTextView tvDesc;

  public final AppCompatTextView tvFuelStatus;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvVehicleInfoTitle;

  public final LinearLayout userInfoContainer;

  private VehicleDashboardBinding(ConstraintLayout rootView, Barrier barrier,
      MaterialButton btnAddNewUser, MaterialButton btnFuelHistory,
      MaterialButton btnTransactionReport, MaterialButton btnUserInfoEdit,
      ActiveFuelBinding layoutActiveFuel, IconTitleItemBinding layoutMonthlyLimit,
      IconTitleItemBinding layoutOneTimeLimit, IconTitleItemBinding layoutRemainingInfo,
      AppTopBar layoutTopbar, ContactItemBinding layoutUserInfo,
      VehicleItemBinding layoutVehicleInfo, HorizontalScrollView svLimitInfo,
      AppCompatTextView tvDesc, AppCompatTextView tvFuelStatus,
      AppCompatTextView tvTitle, AppCompatTextView tvVehicleInfoTitle,
      LinearLayout userInfoContainer) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnAddNewUser = btnAddNewUser;
    this.btnFuelHistory = btnFuelHistory;
    this.btnTransactionReport = btnTransactionReport;
    this.btnUserInfoEdit = btnUserInfoEdit;
    this.layoutActiveFuel = layoutActiveFuel;
    this.layoutMonthlyLimit = layoutMonthlyLimit;
    this.layoutOneTimeLimit = layoutOneTimeLimit;
    this.layoutRemainingInfo = layoutRemainingInfo;
    this.layoutTopbar = layoutTopbar;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutVehicleInfo = layoutVehicleInfo;
    this.svLimitInfo = svLimitInfo;
    this.tvDesc = tvDesc;
    this.tvFuelStatus = tvFuelStatus;
    this.tvTitle = tvTitle;
    this.tvVehicleInfoTitle = tvVehicleInfoTitle;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload returns a detached root whose layout params are not derived from any container.
   */
  public static VehicleDashboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VehicleDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so root is always the dashboard's own root view. A manual addView
    // follows when attachment is requested, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_vehicle_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VehicleDashboardBinding bind(View rootView) {
    int id;
    // id is set before each lookup, including the include lookups. A missing include root is
    // therefore reported by its include id, just like a missing widget.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_add_new_user;
      MaterialButton btnAddNewUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewUser == null) {
        break missingId;
      }

      id = R.id.btn_fuel_history;
      MaterialButton btnFuelHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnFuelHistory == null) {
        break missingId;
      }

      id = R.id.btn_transaction_report;
      MaterialButton btnTransactionReport = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactionReport == null) {
        break missingId;
      }

      id = R.id.btn_user_info_edit;
      MaterialButton btnUserInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnUserInfoEdit == null) {
        break missingId;
      }

      id = R.id.layout_active_fuel;
      // The include is looked up as a plain View because only its root is needed here; its typed
      // children come from the nested bind.
      View layoutActiveFuel = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveFuel == null) {
        break missingId;
      }
      // The nested bind runs before any later id is checked. If this include lacks one of its own
      // views, that failure surfaces even when later dashboard views are also missing.
      ActiveFuelBinding binding_layoutActiveFuel = ActiveFuelBinding.bind(layoutActiveFuel);

      // The three limit includes are handled the same way: find the include root, stop on null,
      // then bind it with IconTitleItemBinding.
      id = R.id.layout_monthly_limit;
      View layoutMonthlyLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthlyLimit == null) {
        break missingId;
      }
      IconTitleItemBinding binding_layoutMonthlyLimit = IconTitleItemBinding.bind(layoutMonthlyLimit);

      id = R.id.layout_one_time_limit;
      View layoutOneTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneTimeLimit == null) {
        break missingId;
      }
      IconTitleItemBinding binding_layoutOneTimeLimit = IconTitleItemBinding.bind(layoutOneTimeLimit);

      id = R.id.layout_remaining_info;
      View layoutRemainingInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemainingInfo == null) {
        break missingId;
      }
      IconTitleItemBinding binding_layoutRemainingInfo = IconTitleItemBinding.bind(layoutRemainingInfo);

      id = R.id.layout_topbar;
      AppTopBar layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      View layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }
      ContactItemBinding binding_layoutUserInfo = ContactItemBinding.bind(layoutUserInfo);

      id = R.id.layout_vehicle_info;
      View layoutVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleInfo == null) {
        break missingId;
      }
      VehicleItemBinding binding_layoutVehicleInfo = VehicleItemBinding.bind(layoutVehicleInfo);

      id = R.id.sv_limit_info;
      HorizontalScrollView svLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (svLimitInfo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fuel_status;
      AppCompatTextView tvFuelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_info_title;
      AppCompatTextView tvVehicleInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleInfoTitle == null) {
        break missingId;
      }

      id = R.id.user_info_container;
      LinearLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      // The nested bindings are passed into the fields that expect them; the raw include views
      // found above are not kept.
      return new VehicleDashboardBinding((ConstraintLayout) rootView, barrier, btnAddNewUser,
          btnFuelHistory, btnTransactionReport, btnUserInfoEdit, binding_layoutActiveFuel,
          binding_layoutMonthlyLimit, binding_layoutOneTimeLimit, binding_layoutRemainingInfo,
          layoutTopbar, binding_layoutUserInfo, binding_layoutVehicleInfo, svLimitInfo, tvDesc,
          tvFuelStatus, tvTitle, tvVehicleInfoTitle, userInfoContainer);
    }
    // Only failures of this method's own lookups reach this line. A nested bind that fails leaves
    // this method through its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
