/*
 * Wraps the fragment_search_on_list layout. bind requires a single RecyclerView under
 * rv_station_list and throws a NullPointerException naming that id if it is absent. inflate
 * creates the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchOnListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView stationList;

  /**
   * stationList is filled from rv_station_list and is never null, because only bind constructs
   * this class.
   */
  private SearchOnListBinding(ConstraintLayout rootView,
      RecyclerView stationList) {
    this.rootView = rootView;
    this.stationList = stationList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SearchOnListBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without layout params.
    return inflate(inflater, null, false);
  }

  public static SearchOnListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false so that root is the layout's own view; attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_search_on_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchOnListBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_station_list;
      RecyclerView stationList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stationList == null) {
        break missingId;
      }

      return new SearchOnListBinding((ConstraintLayout) rootView, stationList);
    }
    // With one lookup, rv_station_list is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
