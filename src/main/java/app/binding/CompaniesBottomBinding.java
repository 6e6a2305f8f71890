/*
 * Wraps the fragment_companies_bottom layout. bind finds a title text, an included empty-state
 * layout and a RecyclerView, checking them in that order. It converts the included layout into a
 * nested EmptyCompanyBinding before moving on. If an id is not found, bind throws a
 * NullPointerException naming the first one absent. inflate only creates the tree and delegates to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * emptyState wraps an included layout in a nested EmptyCompanyBinding; the
 * other two fields are direct views.
 */
public final class CompaniesBottomBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialTextView companies;

  public final EmptyCompanyBinding emptyState;

  public final RecyclerView companyList;

  /**
   * companyList is filled from recycler_company_list and emptyState from
   * layout_company_selection_empty_state. Because the constructor is private, all three fields are
   * non-null.
   */
  private CompaniesBottomBinding(ConstraintLayout rootView,
      MaterialTextView companies,
      EmptyCompanyBinding layoutCompanySelectionEmptyState,
      RecyclerView recyclerCompanyList) {
    this.rootView = rootView;
    this.companies = companies;
    this.emptyState = layoutCompanySelectionEmptyState;
    this.companyList = recyclerCompanyList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CompaniesBottomBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  public static CompaniesBottomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind; attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_companies_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CompaniesBottomBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.companies;
      MaterialTextView companies = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (companies == null) {
        break missingId;
      }

      id = R.id.layout_company_selection_empty_state;
      View layoutCompanySelectionEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanySelectionEmptyState == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the recycler lookup runs.
      EmptyCompanyBinding binding_layoutCompanySelectionEmptyState = EmptyCompanyBinding.bind(layoutCompanySelectionEmptyState);

      id = R.id.recycler_company_list;
      RecyclerView recyclerCompanyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerCompanyList == null) {
        break missingId;
      }

      return new CompaniesBottomBinding((ConstraintLayout) rootView, companies,
          binding_layoutCompanySelectionEmptyState, recyclerCompanyList);
    }
    // Example: if only recycler_company_list is absent, the two earlier lookups pass and the
    // message names recycler_company_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
