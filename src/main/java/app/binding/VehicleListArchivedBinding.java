/*
 * Binds the archived vehicle list screen: a search icon and SearchView, a top bar, a description
 * text, the vehicle list, and an embedded empty-state section. bind finds each child in order. The
 * empty-state container is found as a plain View and passed to EmptyStateBinding.bind, so its four
 * inner views are checked before the remaining lookups. A missing view at either level ends in a
 * NullPointerException naming that view's ID; otherwise a fully built holder is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavio.mobilx.utils.AppTopBar;

import tr.com.opet.otobilim.R;

public final class VehicleListArchivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * Nested binding whose root is the view found under layout_empty_state; its button, icon and
   * texts are reached through this field.
   */
  @NonNull
  public final EmptyStateBinding layoutEmptyState;

  @NonNull
  public final AppTopBar layoutTopbar;

  @NonNull
  public final RecyclerView rvArchivedVehicle;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatTextView tvDesc;

  private VehicleListArchivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSearch, @NonNull EmptyStateBinding layoutEmptyState,
      @NonNull AppTopBar layoutTopbar, @NonNull RecyclerView rvArchivedVehicle,
      @NonNull SearchView searchView, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutTopbar = layoutTopbar;
    this.rvArchivedVehicle = rvArchivedVehicle;
    this.searchView = searchView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListArchivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: null parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListArchivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_vehicle_list_archived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListArchivedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      // Typed as View because EmptyStateBinding.bind takes any View; that call casts it to
      // ConstraintLayout after finding its own children.
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // If an inner view is missing, the exception thrown here names the inner ID, such as
      // tv_empty_state_title, and layout_topbar and the later views are not checked.
      EmptyStateBinding binding_layoutEmptyState = EmptyStateBinding.bind(layoutEmptyState);

      id = R.id.layout_topbar;
      AppTopBar layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      id = R.id.rv_archived_vehicle;
      RecyclerView rvArchivedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rvArchivedVehicle == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException only after all five
      // lookups and the nested bind succeed.
      return new VehicleListArchivedBinding((ConstraintLayout) rootView, ivSearch,
          binding_layoutEmptyState, layoutTopbar, rvArchivedVehicle, searchView, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
