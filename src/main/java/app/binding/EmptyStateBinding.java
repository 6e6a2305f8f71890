/*
 * Wraps the empty-state layout's four views (a button, an icon and two text views) in one holder
 * with a ConstraintLayout root. inflate creates the tree and calls bind.
 * VehicleListArchivedBinding also calls bind on its included empty-state view, so a missing child
 * here makes that outer binding fail too. Lookups run in a fixed order, and the first missing ID
 * is thrown as a NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

/**
 * Immutable once built; the private constructor is reached only from bind.
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnVehicleDefinition;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MaterialTextView tvEmptyStateDesc;

  @NonNull
  public final MaterialTextView tvEmptyStateTitle;

  private EmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnVehicleDefinition, @NonNull AppCompatImageView ivIcon,
      @NonNull MaterialTextView tvEmptyStateDesc, @NonNull MaterialTextView tvEmptyStateTitle) {
    this.rootView = rootView;
    this.btnVehicleDefinition = btnVehicleDefinition;
    this.ivIcon = ivIcon;
    this.tvEmptyStateDesc = tvEmptyStateDesc;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value. When attachToParent is true, the
    // root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Example: if tv_empty_state_desc is absent, id holds that ID at the break and
    // tv_empty_state_title is never looked up.
    missingId: {
      id = R.id.btn_vehicle_definition;
      MaterialButton btnVehicleDefinition = ViewBindings.findChildViewById(rootView, id);
      if (btnVehicleDefinition == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_desc;
      MaterialTextView tvEmptyStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_title;
      MaterialTextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      // Casting here means bind throws ClassCastException if the supplied root is not a
      // ConstraintLayout, even though all four children were found.
      return new EmptyStateBinding((ConstraintLayout) rootView, btnVehicleDefinition, ivIcon,
          tvEmptyStateDesc, tvEmptyStateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
