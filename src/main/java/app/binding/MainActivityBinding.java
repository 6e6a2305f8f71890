/*
 * Wraps the activity_main layout. bind finds six required children in order: a barrier, two bottom
 * navigation views, a fragment container, a top bar and a plain view. The first absent id aborts
 * with a NullPointerException naming it. inflate creates the tree and passes the root to bind,
 * which casts it to ConstraintLayout only after every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norsavio.mobilx.utils.AppTopBar;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_main, each found once in bind so callers do not search the hierarchy
 * again. getRoot() returns the root ConstraintLayout.
 */
public final class MainActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier barrierMenu;

  public final BottomNavigationView bottomNavMainDriver;

  public final BottomNavigationView bottomNavMainManager;

  public final FrameLayout fragmentContainer;

  public final AppTopBar layoutTopbar;

  public final View viewBlock;

  /**
   * Private, so each instance carries all six views non-null. bottomNavMainDriver and
   * bottomNavMainManager are distinct views found under separate ids.
   */
  private MainActivityBinding(ConstraintLayout rootView, Barrier barrierMenu,
      BottomNavigationView bottomNavMainDriver,
      BottomNavigationView bottomNavMainManager,
      FrameLayout fragmentContainer, AppTopBar layoutTopbar,
      View viewBlock) {
    this.rootView = rootView;
    this.barrierMenu = barrierMenu;
    this.bottomNavMainDriver = bottomNavMainDriver;
    this.bottomNavMainManager = bottomNavMainManager;
    this.fragmentContainer = fragmentContainer;
    this.layoutTopbar = layoutTopbar;
    this.viewBlock = viewBlock;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainActivityBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params, so its layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  public static MainActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false so that root is the layout's own view for bind. addView below attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainActivityBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The barrier is looked up like any other child, so the layout must contain barrier_menu or
      // bind fails here first.
      id = R.id.barrier_menu;
      Barrier barrierMenu = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierMenu == null) {
        break missingId;
      }

      // Both navigation views are required; bind fails if either id is absent.
      id = R.id.bottom_nav_main_driver;
      BottomNavigationView bottomNavMainDriver = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavMainDriver == null) {
        break missingId;
      }

      id = R.id.bottom_nav_main_manager;
      BottomNavigationView bottomNavMainManager = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavMainManager == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_topbar;
      AppTopBar layoutTopbar = (AppTopBar) ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      id = R.id.view_block;
      // No cast is applied, so any view type with view_block passes.
      View viewBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewBlock == null) {
        break missingId;
      }

      return new MainActivityBinding((ConstraintLayout) rootView, barrierMenu, bottomNavMainDriver,
          bottomNavMainManager, fragmentContainer, layoutTopbar, viewBlock);
    }
    // Example: if fragment_container is absent, the barrier and both navigation lookups pass, and
    // the message names fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
