/*
 * Gives the hub screen typed access to its layout. inflate builds R.layout.activity_hub, and bind
 * resolves the rounded content container, the top bar, the tab layout and the view pager into
 * final fields. The tab layout and view pager are exposed side by side for the caller to pair;
 * this class does no wiring of its own. bind returns only when all four views exist and throws
 * otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsavio.mobilx.utils.AppTopBar;
import com.norsavio.mobilx.utils.RoundedConstraintLayout;

import tr.com.opet.otobilim.R;

public final class HubActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedConstraintLayout contentLayout;

  @NonNull
  public final AppTopBar topBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private HubActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedConstraintLayout contentLayout, @NonNull AppTopBar topBar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.topBar = topBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, as suits a view passed to setContentView or added by the caller
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HubActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself; attaching, when asked,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HubActivityBinding bind(@NonNull View rootView) {
    int id;
    // If layout_content and layout_topbar resolve but tab_layout_hub does not, id is left at
    // R.id.tab_layout_hub, and view_pager_hub is never looked up.
    missingId: {
      id = R.id.layout_content;
      RoundedConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_topbar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tab_layout_hub;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_hub;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All four lookups succeeded here; a root that is not a ConstraintLayout still fails at this
      // cast.
      return new HubActivityBinding((ConstraintLayout) rootView, contentLayout, topBar, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
