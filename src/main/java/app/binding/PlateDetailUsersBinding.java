/*
 * Gives typed access to the plate detail users screen: a top bar, a button held as btnAddNewCard
 * and a RecyclerView. Both inflate overloads end in bind. bind looks up the three children by ID
 * in order, throws naming the first one not found, and otherwise wraps the ConstraintLayout root
 * with them.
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
import com.norsavio.mobilx.utils.AppTopBar;

import tr.com.opet.otobilim.R;

public final class PlateDetailUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddNewCard;

  @NonNull
  public final AppTopBar layoutTopbar;

  /**
   * usersRecycler is filled from the view with ID rv_main_user_indormation, not from an ID
   * matching the field name, so a layout change must keep that ID.
   */
  @NonNull
  public final RecyclerView usersRecycler;

  private PlateDetailUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddNewCard, @NonNull AppTopBar layoutTopbar,
      @NonNull RecyclerView usersRecycler) {
    this.rootView = rootView;
    this.btnAddNewCard = btnAddNewCard;
    this.layoutTopbar = layoutTopbar;
    this.usersRecycler = usersRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlateDetailUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlateDetailUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is done on the next step when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_plate_detail_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlateDetailUsersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_new_card;
      MaterialButton btnAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCard == null) {
        break missingId;
      }

      id = R.id.layout_topbar;
      AppTopBar layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      id = R.id.rv_main_user_indormation;
      RecyclerView usersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (usersRecycler == null) {
        break missingId;
      }

      // Construction happens only after all three lookups returned non-null, so every field of the
      // returned binding is set.
      return new PlateDetailUsersBinding((ConstraintLayout) rootView, btnAddNewCard, layoutTopbar,
          usersRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
