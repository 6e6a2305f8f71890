/*
 * Wraps the activity_nearest_station layout. inflate builds the view tree and passes its root to
 * bind, which looks up four required children by id, wraps the filter badge in its own nested
 * binding, and returns a holder of final fields. The lookups run in a fixed order and stop at the
 * first absent id, which becomes a NullPointerException naming that resource. A root that is not a
 * ConstraintLayout fails the cast only after all four lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsavio.mobilx.utils.AppTopBar;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNearestStationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FilterBadgeBinding layoutFilter;

  public final AppTopBar layoutTopbar;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind with all four fields non-null. tabLayout holds
   * tab_layout_stations and viewPager holds view_pager_station.
   */
  private ActivityNearestStationBinding(ConstraintLayout rootView,
      FilterBadgeBinding layoutFilter, AppTopBar layoutTopbar,
      TabLayout tabLayoutStations, ViewPager viewPagerStation) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.layoutTopbar = layoutTopbar;
    this.tabLayout = tabLayoutStations;
    this.viewPager = viewPagerStation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityNearestStationBinding inflate(LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the inflated root, so its layout_
    // attributes have no effect.
    return inflate(inflater, null, false);
  }

  public static ActivityNearestStationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned view is the layout's own root rather than
    // parent, which is what bind casts. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nearest_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNearestStationBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_filter;
      View layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }
      FilterBadgeBinding binding_layoutFilter = FilterBadgeBinding.bind(layoutFilter);

      id = R.id.layout_topbar;
      AppTopBar layoutTopbar = (AppTopBar) ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      id = R.id.tab_layout_stations;
      TabLayout tabLayoutStations = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutStations == null) {
        break missingId;
      }

      id = R.id.view_pager_station;
      ViewPager viewPagerStation = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStation == null) {
        break missingId;
      }

      return new ActivityNearestStationBinding((ConstraintLayout) rootView, binding_layoutFilter,
          layoutTopbar, tabLayoutStations, viewPagerStation);
    }
    // Example: if layout_filter is found but layout_topbar is not, id still holds
    // R.id.layout_topbar at the break, and getResourceName turns it into its package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
