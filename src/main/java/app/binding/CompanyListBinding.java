/*
 * Gives typed access to the company selection screen: a NestedScrollView root holding a recycler
 * for the companies and an included empty-state section. inflate builds the layout detached and
 * hands its root to bind. bind resolves the children in order and throws a NullPointerException
 * naming the first id it cannot find. The included container is wrapped in its own
 * EmptyCompanyBinding, so callers reach its inner views through that field rather than as a raw
 * View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class CompanyListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EmptyCompanyBinding containerNoCompanyFound;

  @NonNull
  public final RecyclerView recyclerCompanyList;

  private CompanyListBinding(@NonNull NestedScrollView rootView,
      @NonNull EmptyCompanyBinding containerNoCompanyFound,
      @NonNull RecyclerView recyclerCompanyList) {
    this.rootView = rootView;
    this.containerNoCompanyFound = containerNoCompanyFound;
    this.recyclerCompanyList = recyclerCompanyList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so root is the inflated layout's top
    // view, which bind later casts to NestedScrollView; adding to parent happens separately.
    View root = inflater.inflate(R.layout.fragment_company_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error when it is missing.
    int id;
    missingId: {
      id = R.id.container_no_company_found;
      View containerNoCompanyFound = ViewBindings.findChildViewById(rootView, id);
      if (containerNoCompanyFound == null) {
        break missingId;
      }
      // The empty-state include is turned into a nested binding before the recycler is looked up,
      // so that binding is built even when the recycler turns out to be missing and the method
      // throws.
      EmptyCompanyBinding binding_containerNoCompanyFound = EmptyCompanyBinding.bind(containerNoCompanyFound);

      id = R.id.recycler_company_list;
      RecyclerView recyclerCompanyList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCompanyList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new CompanyListBinding((NestedScrollView) rootView, binding_containerNoCompanyFound,
          recyclerCompanyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
