/*
 * Binds the plates-and-companies bottom layout: a CoordinatorLayout root holding a rounded sheet
 * container, a TabLayout and a ViewPager. Only the three-argument inflate exists. It inflates
 * unattached, optionally adds the root to parent, and calls bind. bind resolves the three children
 * in order or throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsavio.mobilx.utils.RoundedConstraintLayout;

import tr.com.opet.otobilim.R;

public final class PlatesCompaniesBottomBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RoundedConstraintLayout layoutBottomSheet;

  /**
   * Found independently of viewPager; bind makes no link between the tabs and the pager.
   */
  @NonNull
  public final TabLayout tabLayoutPlatesCompany;

  @NonNull
  public final ViewPager viewPager;

  private PlatesCompaniesBottomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RoundedConstraintLayout layoutBottomSheet, @NonNull TabLayout tabLayoutPlatesCompany,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutBottomSheet = layoutBottomSheet;
    this.tabLayoutPlatesCompany = tabLayoutPlatesCompany;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatesCompaniesBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; with attachToParent true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_plates_companies_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatesCompaniesBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_bottom_sheet;
      // findChildViewById searches the whole subtree under each child of the root, so the tab
      // layout and pager are found whether they sit directly under the root or inside this sheet.
      RoundedConstraintLayout layoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheet == null) {
        break missingId;
      }

      id = R.id.tab_layout_plates_company;
      TabLayout tabLayoutPlatesCompany = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPlatesCompany == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting last means a non-CoordinatorLayout root fails with ClassCastException only once
      // all three children exist.
      return new PlatesCompaniesBottomBinding((CoordinatorLayout) rootView, layoutBottomSheet,
          tabLayoutPlatesCompany, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
