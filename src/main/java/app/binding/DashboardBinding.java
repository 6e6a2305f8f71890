/*
 * Holds every view of the dashboard screen: a SwipeRefreshLayout root wrapping scrolling content
 * with buttons, a fuel progress circle, limit cards, a recycler and a nearest-station card.
 * inflate creates the layout detached and passes its root to bind. bind resolves sixteen children
 * by id in a fixed order and wraps four included sections in their own binding classes. The first
 * missing id ends the search with a NullPointerException naming it; otherwise one immutable holder
 * with every field set is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.utils.CircleProgressFuel;
import com.norsavio.mobilx.utils.RoundedConstraintLayout;

import tr.com.opet.otobilim.R;

public final class DashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout barrierDashboard;

  @NonNull
  public final MaterialButton btnFuelTransactions;

  @NonNull
  public final MaterialButton btnInvoice;

  @NonNull
  public final MaterialButton btnTransactions;

  @NonNull
  public final CircleProgressFuel circleProgressFuel;

  @NonNull
  public final LinearLayoutCompat containerRv;

  @NonNull
  public final NestedScrollView containerScrollview;

  @NonNull
  public final LinearLayout containerTransactionInvoice;

  /**
   * Included section; the field holds the nested binding built from the include's root, not the
   * raw view.
   */
  @NonNull
  public final ButtonInfoBinding layoutInfoButton;

  /**
   * layoutMaxLimit and layoutTotalSpent are two separate includes sharing the LimitCardBinding
   * type, each built from its own include view, so their inner views belong to different cards.
   */
  @NonNull
  public final LimitCardBinding layoutMaxLimit;

  @NonNull
  public final NearestStationBinding layoutNearestStation;

  @NonNull
  public final LimitCardBinding layoutTotalSpent;

  @NonNull
  public final RecyclerView rvLimitCard;

  /**
   * Same object as rootView; bind fills it from the root cast rather than from an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvTitleInfo;

  @NonNull
  public final RoundedConstraintLayout tvVehicleUserContent;

  @NonNull
  public final View viewTopSpace;

  private DashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout barrierDashboard, @NonNull MaterialButton btnFuelTransactions,
      @NonNull MaterialButton btnInvoice, @NonNull MaterialButton btnTransactions,
      @NonNull CircleProgressFuel circleProgressFuel, @NonNull LinearLayoutCompat containerRv,
      @NonNull NestedScrollView containerScrollview,
      @NonNull LinearLayout containerTransactionInvoice,
      @NonNull ButtonInfoBinding layoutInfoButton, @NonNull LimitCardBinding layoutMaxLimit,
      @NonNull NearestStationBinding layoutNearestStation,
      @NonNull LimitCardBinding layoutTotalSpent, @NonNull RecyclerView rvLimitCard,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatTextView tvTitleInfo,
      @NonNull RoundedConstraintLayout tvVehicleUserContent, @NonNull View viewTopSpace) {
    this.rootView = rootView;
    this.barrierDashboard = barrierDashboard;
    this.btnFuelTransactions = btnFuelTransactions;
    this.btnInvoice = btnInvoice;
    this.btnTransactions = btnTransactions;
    this.circleProgressFuel = circleProgressFuel;
    this.containerRv = containerRv;
    this.containerScrollview = containerScrollview;
    this.containerTransactionInvoice = containerTransactionInvoice;
    this.layoutInfoButton = layoutInfoButton;
    this.layoutMaxLimit = layoutMaxLimit;
    this.layoutNearestStation = layoutNearestStation;
    this.layoutTotalSpent = layoutTotalSpent;
    this.rvLimitCard = rvLimitCard;
    this.refreshLayout = refreshLayout;
    this.tvTitleInfo = tvTitleInfo;
    this.tvVehicleUserContent = tvVehicleUserContent;
    this.viewTopSpace = viewTopSpace;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so root is the layout's own
    // SwipeRefreshLayout top view and not parent; when attachToParent is true it is added to
    // parent by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error when it is missing.
    int id;
    // The lookups below run in declaration order, and each break skips straight to the error after
    // the block. For example, if btn_invoice and tv_title_info were both absent, the message names
    // only btn_invoice and no later ids are checked.
    missingId: {
      id = R.id.barrier_dashboard;
      LinearLayout barrierDashboard = ViewBindings.findChildViewById(rootView, id);
      if (barrierDashboard == null) {
        break missingId;
      }

      id = R.id.btn_fuel_transactions;
      MaterialButton btnFuelTransactions = ViewBindings.findChildViewById(rootView, id);
      if (btnFuelTransactions == null) {
        break missingId;
      }

      id = R.id.btn_invoice;
      MaterialButton btnInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoice == null) {
        break missingId;
      }

      id = R.id.btn_transactions;
      MaterialButton btnTransactions = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactions == null) {
        break missingId;
      }

      id = R.id.circle_progress_fuel;
      CircleProgressFuel circleProgressFuel = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressFuel == null) {
        break missingId;
      }

      id = R.id.container_rv;
      LinearLayoutCompat containerRv = ViewBindings.findChildViewById(rootView, id);
      if (containerRv == null) {
        break missingId;
      }

      id = R.id.container_scrollview;
      NestedScrollView containerScrollview = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollview == null) {
        break missingId;
      }

      id = R.id.container_transaction_invoice;
      LinearLayout containerTransactionInvoice = ViewBindings.findChildViewById(rootView, id);
      if (containerTransactionInvoice == null) {
        break missingId;
      }

      id = R.id.layout_info_button;
      View layoutInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoButton == null) {
        break missingId;
      }
      // The found view is passed to ButtonInfoBinding.bind; anything thrown there propagates out
      // of this method before the remaining ids are checked.
      ButtonInfoBinding binding_layoutInfoButton = ButtonInfoBinding.bind(layoutInfoButton);

      id = R.id.layout_max_limit;
      View layoutMaxLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxLimit == null) {
        break missingId;
      }
      // First of two LimitCardBinding instances, built from the layout_max_limit include.
      LimitCardBinding binding_layoutMaxLimit = LimitCardBinding.bind(layoutMaxLimit);

      id = R.id.layout_nearest_station;
      View layoutNearestStation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNearestStation == null) {
        break missingId;
      }
      NearestStationBinding binding_layoutNearestStation = NearestStationBinding.bind(layoutNearestStation);

      id = R.id.layout_total_spent;
      View layoutTotalSpent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalSpent == null) {
        break missingId;
      }
      // Second LimitCardBinding, built from the layout_total_spent include view, so it is
      // independent of binding_layoutMaxLimit.
      LimitCardBinding binding_layoutTotalSpent = LimitCardBinding.bind(layoutTotalSpent);

      id = R.id.rv_limit_card;
      RecyclerView rvLimitCard = ViewBindings.findChildViewById(rootView, id);
      if (rvLimitCard == null) {
        break missingId;
      }

      // The refresh layout is the root itself, which a child search cannot return, so it is taken
      // by cast; this step needs no id and cannot fail the missing-view check.
      SwipeRefreshLayout refreshLayout2 = (SwipeRefreshLayout) rootView;

      id = R.id.tv_title_info;
      AppCompatTextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_user_content;
      RoundedConstraintLayout tvVehicleUserContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleUserContent == null) {
        break missingId;
      }

      id = R.id.view_top_space;
      View viewTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSpace == null) {
        break missingId;
      }

      // The one SwipeRefreshLayout instance fills both the rootView and refreshLayout fields.
      return new DashboardBinding((SwipeRefreshLayout) rootView, barrierDashboard,
          btnFuelTransactions, btnInvoice, btnTransactions, circleProgressFuel, containerRv,
          containerScrollview, containerTransactionInvoice, binding_layoutInfoButton,
          binding_layoutMaxLimit, binding_layoutNearestStation, binding_layoutTotalSpent,
          rvLimitCard, refreshLayout2, tvTitleInfo, tvVehicleUserContent, viewTopSpace);
    }
    // Converts the last id tried into its resource name for the message, e.g. a name ending in
    // id/view_top_space when only that last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
