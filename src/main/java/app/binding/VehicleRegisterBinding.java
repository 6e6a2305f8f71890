/*
 * Binds the vehicle registration screen: an AppTopBar, a CustomVehicleRegisterTopBar and a
 * FragmentContainerView under a ConstraintLayout root. Either inflate overload produces the tree
 * and calls bind. bind resolves the three children in order and throws a NullPointerException
 * naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavio.mobilx.utils.AppTopBar;
import com.norsavio.mobilx.utils.CustomVehicleRegisterTopBar;

import tr.com.opet.otobilim.R;

public final class VehicleRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container view is bound; any fragment placed in it is not part of this holder.
   */
  @NonNull
  public final FragmentContainerView containerFragment;

  @NonNull
  public final CustomVehicleRegisterTopBar layoutSteps;

  @NonNull
  public final AppTopBar layoutTopbar;

  private VehicleRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containerFragment,
      @NonNull CustomVehicleRegisterTopBar layoutSteps, @NonNull AppTopBar layoutTopbar) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
    this.layoutSteps = layoutSteps;
    this.layoutTopbar = layoutTopbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root as the return value; the addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vehicle_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleRegisterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Example: with container_fragment present but layout_steps absent, the break leaves id on
    // layout_steps and the message names it; layout_topbar is not checked.
    missingId: {
      id = R.id.container_fragment;
      FragmentContainerView containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.layout_steps;
      CustomVehicleRegisterTopBar layoutSteps = ViewBindings.findChildViewById(rootView, id);
      if (layoutSteps == null) {
        break missingId;
      }

      id = R.id.layout_topbar;
      AppTopBar layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      // The root is cast after all three lookups; a root of another type throws
      // ClassCastException.
      return new VehicleRegisterBinding((ConstraintLayout) rootView, containerFragment, layoutSteps,
          layoutTopbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
