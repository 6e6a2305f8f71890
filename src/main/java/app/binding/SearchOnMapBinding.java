/*
 * Wraps the fragment_search_on_map layout. bind finds a FragmentContainerView and then a location
 * button, stopping at the first absent id with a NullPointerException naming it. Otherwise it
 * returns both views under a ConstraintLayout root. inflate creates the tree and delegates to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchOnMapBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView containerMap;

  public final ImageButton ibLocation;

  /**
   * Only bind calls this, so containerMap and ibLocation are both non-null in every instance.
   */
  private SearchOnMapBinding(ConstraintLayout rootView,
      FragmentContainerView containerMap, ImageButton ibLocation) {
    this.rootView = rootView;
    this.containerMap = containerMap;
    this.ibLocation = ibLocation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SearchOnMapBinding inflate(LayoutInflater inflater) {
    // With a null parent, no layout params are made for the inflated root.
    return inflate(inflater, null, false);
  }

  public static SearchOnMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself for bind; attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchOnMapBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container_map;
      // container_map must be a FragmentContainerView, or this cast throws ClassCastException
      // rather than the missing-view error.
      FragmentContainerView containerMap = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (containerMap == null) {
        break missingId;
      }

      id = R.id.ib_location;
      ImageButton ibLocation = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibLocation == null) {
        break missingId;
      }

      return new SearchOnMapBinding((ConstraintLayout) rootView, containerMap, ibLocation);
    }
    // Example: if ib_location is absent while container_map is found, the message names
    // ib_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
