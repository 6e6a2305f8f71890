/*
 * Gives typed access to the user list screen: a ConstraintLayout root with a recycler of vehicle
 * users and two MaterialButtons. inflate creates the layout detached and passes its root to bind.
 * bind looks up btn_next_step, rv_vehicle_user_list and tv_add_user in that order, throwing a
 * NullPointerException with the name of the first one missing. When all three are present, it
 * returns an immutable holder whose getRoot is the layout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tr.com.opet.otobilim.R;

public final class FragmentUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNextStep;

  @NonNull
  public final RecyclerView rvVehicleUserList;

  /**
   * Typed as a MaterialButton, so its click handling and styling use the button API even though
   * the id starts with tv.
   */
  @NonNull
  public final MaterialButton tvAddUser;

  private FragmentUserListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNextStep,
      @NonNull RecyclerView rvVehicleUserList, @NonNull MaterialButton tvAddUser) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.rvVehicleUserList = rvVehicleUserList;
    this.tvAddUser = tvAddUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout's own top view; passing parent still
    // lets the inflater build layout params for it before the optional addView.
    View root = inflater.inflate(R.layout.fragment_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error when it is missing.
    int id;
    // A break from any check below jumps past the return to the error, so later ids are never
    // looked up once one is missing.
    missingId: {
      id = R.id.btn_next_step;
      MaterialButton btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.rv_vehicle_user_list;
      RecyclerView rvVehicleUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicleUserList == null) {
        break missingId;
      }

      id = R.id.tv_add_user;
      MaterialButton tvAddUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAddUser == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails with
      // a ClassCastException even when all three children were found.
      return new FragmentUserListBinding((ConstraintLayout) rootView, btnNextStep, rvVehicleUserList,
          tvAddUser);
    }
    // id still holds the value set just before the failing lookup, which is how the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
