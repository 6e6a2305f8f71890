/*
 * Binds the activity_vehicle_detail layout. Under a ConstraintLayout root it holds a top bar, an
 * included vehicle info form, a RoundedConstraintLayout and a text view. The inflate overloads
 * inflate the layout and pass the root to bind. bind resolves the four children by id in order,
 * wraps the included form in VehicleInfoFormBinding, and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavio.mobilx.utils.AppTopBar;
import com.norsavio.mobilx.utils.RoundedConstraintLayout;

import tr.com.opet.otobilim.R;

public final class VehicleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTopBar topBar;

  @NonNull
  public final VehicleInfoFormBinding layoutVehicleInfo;

  /**
   * Found under tv_new_card_add_layout_content; the field name does not follow that id, so look it
   * up by the id in the layout.
   */
  @NonNull
  public final RoundedConstraintLayout contentLayout;

  @NonNull
  public final TextView vehicleInfoText;

  private VehicleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppTopBar topBar,
      @NonNull VehicleInfoFormBinding vehicleInfoLayout,
      @NonNull RoundedConstraintLayout contentLayout, @NonNull TextView vehicleInfoText) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.layoutVehicleInfo = vehicleInfoLayout;
    this.contentLayout = contentLayout;
    this.vehicleInfoText = vehicleInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding is left to attachToParent, which needs a
    // non-null parent when true because addView is called on it.
    View root = inflater.inflate(R.layout.activity_vehicle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleDetailBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.layout_topbar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.layout_vehicle_info;
      View layoutVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleInfo == null) {
        break missingId;
      }
      // The include is wrapped as soon as its view is found, before the remaining lookups, so
      // anything VehicleInfoFormBinding.bind checks runs ahead of the content layout and text view
      // lookups.
      VehicleInfoFormBinding vehicleInfoLayout = VehicleInfoFormBinding.bind(layoutVehicleInfo);

      id = R.id.tv_new_card_add_layout_content;
      RoundedConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_info;
      TextView vehicleInfoText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoText == null) {
        break missingId;
      }

      return new VehicleDetailBinding((ConstraintLayout) rootView, topBar, vehicleInfoLayout,
          contentLayout, vehicleInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
