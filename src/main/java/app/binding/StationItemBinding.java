/*
 * Binds one station list row: a ConstraintLayout root holding the station name, the district text
 * and a detail image button. inflate builds the row detached and passes its root to bind. bind
 * looks up ib_station_detail, tv_station_district and tv_station_name in that order and throws a
 * NullPointerException naming the first one missing. No one-argument inflate is provided, so
 * callers always pass a parent argument, which may be null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class StationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibStationDetail;

  @NonNull
  public final TextView tvStationDistrict;

  @NonNull
  public final TextView tvStationName;

  private StationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibStationDetail, @NonNull TextView tvStationDistrict,
      @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.ibStationDetail = ibStationDetail;
    this.tvStationDistrict = tvStationDistrict;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the inflater gives root layout params
    // generated by parent without adding it, so root is the row's own top view and bind can cast
    // it.
    View root = inflater.inflate(R.layout.item_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error when it is missing.
    int id;
    // Each break skips to the error below, so a row missing both text views reports only
    // tv_station_district, because it is checked first.
    missingId: {
      id = R.id.ib_station_detail;
      ImageButton ibStationDetail = ViewBindings.findChildViewById(rootView, id);
      if (ibStationDetail == null) {
        break missingId;
      }

      id = R.id.tv_station_district;
      TextView tvStationDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvStationDistrict == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout; another root type fails with a
      // ClassCastException rather than the missing-view message.
      return new StationItemBinding((ConstraintLayout) rootView, ibStationDetail, tvStationDistrict,
          tvStationName);
    }
    // Names the missing view by its resource name, taken from the id assigned just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
