/*
 * Gives typed access to the views of the company registration tab screen: a top bar, a rounded
 * content container, a tab strip and a view pager. inflate builds the view tree from the layout
 * resource and hands it to bind. bind resolves each required child once and stores it in a final
 * field, so callers read the same view objects for the binding's whole lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsavio.mobilx.utils.AppTopBar;
import com.norsavio.mobilx.utils.RoundedConstraintLayout;

import tr.com.opet.otobilim.R;

public final class CompanyRegisterTabBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RoundedConstraintLayout layoutContent;

  public final AppTopBar layoutTopbar;

  public final TabLayout tabLayoutNewCompany;

  public final ViewPager viewPagerNewCompany;

  private CompanyRegisterTabBinding(ConstraintLayout rootView,
      RoundedConstraintLayout layoutContent, AppTopBar layoutTopbar,
      TabLayout tabLayoutNewCompany, ViewPager viewPagerNewCompany) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutTopbar = layoutTopbar;
    this.tabLayoutNewCompany = tabLayoutNewCompany;
    this.viewPagerNewCompany = viewPagerNewCompany;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout parameters from the layout file are not resolved
   * against any container, and the result is not attached anywhere.
   */
  public static CompanyRegisterTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CompanyRegisterTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build fitting layout params. Attachment
    // is always false here and done by hand below, which keeps the returned view the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_company_register_tab, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CompanyRegisterTabBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent view. If two views are missing,
    // only the earlier one in this sequence appears in the exception.
    missingId: {
      id = R.id.layout_content;
      RoundedConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_topbar;
      AppTopBar layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      id = R.id.tab_layout_new_company;
      TabLayout tabLayoutNewCompany = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutNewCompany == null) {
        break missingId;
      }

      id = R.id.view_pager_new_company;
      ViewPager viewPagerNewCompany = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNewCompany == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, but only
      // after all four children were found.
      return new CompanyRegisterTabBinding((ConstraintLayout) rootView, layoutContent, layoutTopbar,
          tabLayoutNewCompany, viewPagerNewCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
