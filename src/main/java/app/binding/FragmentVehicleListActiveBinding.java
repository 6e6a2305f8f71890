/*
 * Binds the active vehicle list fragment layout, whose root is a SwipeRefreshLayout, to typed
 * fields. These are two buttons, two icons, an included empty-state block, a RecyclerView, a
 * SearchView, a Space, a badge text and the refresh layout. inflate inflates the layout and passes
 * the root to bind. bind resolves the children by id in order, binds the empty-state include
 * through EmptyStateBinding, and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tr.com.opet.otobilim.R;

public final class FragmentVehicleListActiveBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnAddNewVehicle;

  @NonNull
  public final MaterialButton btnArchivedVehicle;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final EmptyStateBinding layoutEmptyState;

  @NonNull
  public final RecyclerView rvListPlate;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Space space;

  /**
   * This is the same object as rootView, because bind takes it from the root by cast rather than
   * by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvFilterBadge;

  private FragmentVehicleListActiveBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton btnAddNewVehicle, @NonNull MaterialButton btnArchivedVehicle,
      @NonNull AppCompatImageView ivFilter, @NonNull AppCompatImageView ivSearch,
      @NonNull EmptyStateBinding emptyState, @NonNull RecyclerView rvListPlate,
      @NonNull SearchView searchView, @NonNull Space space,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvFilterBadge) {
    this.rootView = rootView;
    this.btnAddNewVehicle = btnAddNewVehicle;
    this.btnArchivedVehicle = btnArchivedVehicle;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.layoutEmptyState = emptyState;
    this.rvListPlate = rvListPlate;
    this.searchView = searchView;
    this.space = space;
    this.refreshLayout = refreshLayout;
    this.tvFilterBadge = tvFilterBadge;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleListActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleListActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false keeps the returned view the layout root.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_vehicle_list_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleListActiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_new_vehicle;
      MaterialButton btnAddNewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewVehicle == null) {
        break missingId;
      }

      id = R.id.btn_archived_vehicle;
      MaterialButton btnArchivedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnArchivedVehicle == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The include is found as a plain View and wrapped by EmptyStateBinding.bind. The
      // constructor stores the result in the layoutEmptyState field.
      id = R.id.layout_empty_state;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      EmptyStateBinding emptyState = EmptyStateBinding.bind(layoutEmptyState);

      id = R.id.rv_list_plate;
      RecyclerView rvListPlate = ViewBindings.findChildViewById(rootView, id);
      if (rvListPlate == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // No id is searched here, so id still holds R.id.space. A root of another type gives a
      // ClassCastException, not the missing-view exception.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // tv_filter_badge is the last lookup, so it is reported only when every earlier child was
      // found.
      id = R.id.tv_filter_badge;
      TextView tvFilterBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBadge == null) {
        break missingId;
      }

      return new FragmentVehicleListActiveBinding((SwipeRefreshLayout) rootView, btnAddNewVehicle,
          btnArchivedVehicle, ivFilter, ivSearch, emptyState, rvListPlate, searchView, space,
          refreshLayout, tvFilterBadge);
    }
    // The resource name of the first missing id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
