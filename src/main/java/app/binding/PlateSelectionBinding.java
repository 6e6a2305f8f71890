/*
 * Binds the plate selection layout: a NestedScrollView holding a plate list and an empty-plate
 * text. inflate builds the tree and delegates to bind. bind finds both children in order and
 * throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class PlateSelectionBinding implements ViewBinding {
  /**
   * Kept as NestedScrollView so getRoot returns the scroll container with its own type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvPlateList;

  @NonNull
  public final MaterialTextView tvEmptyPlate;

  private PlateSelectionBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvPlateList, @NonNull MaterialTextView tvEmptyPlate) {
    this.rootView = rootView;
    this.rvPlateList = rvPlateList;
    this.tvEmptyPlate = tvEmptyPlate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the scroll view itself; the addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_plate_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlateSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If rv_plate_list is absent, the break happens with id still on it, so tv_empty_plate is
    // never checked.
    missingId: {
      id = R.id.rv_plate_list;
      RecyclerView rvPlateList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlateList == null) {
        break missingId;
      }

      id = R.id.tv_empty_plate;
      MaterialTextView tvEmptyPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPlate == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after both lookups
      // succeed.
      return new PlateSelectionBinding((NestedScrollView) rootView, rvPlateList, tvEmptyPlate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
