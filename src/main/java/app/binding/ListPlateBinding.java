/*
 * Binds a plate list item whose root is a SwipeRevealLayout. It collects seventeen child views
 * looked up by ID, among them buttons, icons, texts, a divider, two Groups and an inner
 * ConstraintLayout, plus the root itself as swipeLayout. Only the three-argument inflate is
 * offered: it inflates without attaching, optionally adds the root to parent, then calls bind.
 * bind checks the children one by one and either returns a fully populated holder or throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.utils.SwipeRevealLayout;

import tr.com.opet.otobilim.R;

public final class ListPlateBinding implements ViewBinding {
  /**
   * Typed as SwipeRevealLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final MaterialButton btnArchived;

  @NonNull
  public final AppCompatButton btnUserNames;

  @NonNull
  public final MaterialButton btnVehicleStatus;

  @NonNull
  public final MaterialDivider divider;

  /**
   * Found by ID like any other view; bind checks only that each Group exists, not the views it
   * references.
   */
  @NonNull
  public final Group groupLimit;

  @NonNull
  public final Group groupPlate;

  @NonNull
  public final AppCompatImageButton ibNext;

  @NonNull
  public final AppCompatImageView ivLimitIcon;

  @NonNull
  public final AppCompatImageView ivPlateIcon;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Same object as rootView. findChildViewById does not test the root's own ID, so bind fills this
   * field by casting the root.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView tvFuelType;

  @NonNull
  public final AppCompatTextView tvFuelTypeTitle;

  @NonNull
  public final MaterialTextView tvLimitInfo;

  @NonNull
  public final AppCompatTextView tvLimitTitle;

  @NonNull
  public final AppCompatTextView tvPlate;

  @NonNull
  public final MaterialButton tvStatus;

  /**
   * Plain View type: bind only requires that a view with this ID exists, whatever its class.
   */
  @NonNull
  public final View viewPlateInfo;

  /**
   * Stores each argument unchanged; bind passes the same root for both rootView and swipeLayout.
   */
  private ListPlateBinding(@NonNull SwipeRevealLayout rootView, @NonNull MaterialButton btnArchived,
      @NonNull AppCompatButton btnUserNames, @NonNull MaterialButton btnVehicleStatus,
      @NonNull MaterialDivider divider, @NonNull Group groupLimit, @NonNull Group groupPlate,
      @NonNull AppCompatImageButton ibNext, @NonNull AppCompatImageView ivLimitIcon,
      @NonNull AppCompatImageView ivPlateIcon, @NonNull ConstraintLayout mainContainer,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TextView tvFuelType,
      @NonNull AppCompatTextView tvFuelTypeTitle, @NonNull MaterialTextView tvLimitInfo,
      @NonNull AppCompatTextView tvLimitTitle, @NonNull AppCompatTextView tvPlate,
      @NonNull MaterialButton tvStatus, @NonNull View viewPlateInfo) {
    this.rootView = rootView;
    this.btnArchived = btnArchived;
    this.btnUserNames = btnUserNames;
    this.btnVehicleStatus = btnVehicleStatus;
    this.divider = divider;
    this.groupLimit = groupLimit;
    this.groupPlate = groupPlate;
    this.ibNext = ibNext;
    this.ivLimitIcon = ivLimitIcon;
    this.ivPlateIcon = ivPlateIcon;
    this.mainContainer = mainContainer;
    this.swipeLayout = swipeLayout;
    this.tvFuelType = tvFuelType;
    this.tvFuelTypeTitle = tvFuelTypeTitle;
    this.tvLimitInfo = tvLimitInfo;
    this.tvLimitTitle = tvLimitTitle;
    this.tvPlate = tvPlate;
    this.tvStatus = tvStatus;
    this.viewPlateInfo = viewPlateInfo;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than parent because attachToRoot is false. Attaching is a
    // separate addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPlateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // btn_archived is checked first and view_plate_info last, so when several views are missing
    // the message names the earliest one in this sequence.
    missingId: {
      id = R.id.btn_archived;
      // findChildViewById returns a generic type that is cast on assignment, so a view of another
      // class under this ID throws ClassCastException rather than giving null.
      MaterialButton btnArchived = ViewBindings.findChildViewById(rootView, id);
      if (btnArchived == null) {
        break missingId;
      }

      id = R.id.btn_user_names;
      AppCompatButton btnUserNames = ViewBindings.findChildViewById(rootView, id);
      if (btnUserNames == null) {
        break missingId;
      }

      id = R.id.btn_vehicle_status;
      MaterialButton btnVehicleStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnVehicleStatus == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_limit;
      Group groupLimit = ViewBindings.findChildViewById(rootView, id);
      if (groupLimit == null) {
        break missingId;
      }

      id = R.id.group_plate;
      Group groupPlate = ViewBindings.findChildViewById(rootView, id);
      if (groupPlate == null) {
        break missingId;
      }

      id = R.id.ib_next;
      AppCompatImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.iv_limit_icon;
      AppCompatImageView ivLimitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitIcon == null) {
        break missingId;
      }

      id = R.id.iv_plate_icon;
      AppCompatImageView ivPlateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlateIcon == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a SwipeRevealLayout throws
      // ClassCastException here, after the first ten lookups have passed.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.tv_fuel_type;
      TextView tvFuelType = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelType == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type_title;
      AppCompatTextView tvFuelTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_limit_info;
      MaterialTextView tvLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitInfo == null) {
        break missingId;
      }

      id = R.id.tv_limit_title;
      AppCompatTextView tvLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTitle == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      AppCompatTextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MaterialButton tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_plate_info;
      View viewPlateInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPlateInfo == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the root is cast once more for the rootView parameter.
      return new ListPlateBinding((SwipeRevealLayout) rootView, btnArchived, btnUserNames,
          btnVehicleStatus, divider, groupLimit, groupPlate, ibNext, ivLimitIcon, ivPlateIcon,
          mainContainer, swipeLayout, tvFuelType, tvFuelTypeTitle, tvLimitInfo, tvLimitTitle, tvPlate,
          tvStatus, viewPlateInfo);
    }
    // Only a break reaches here. getResourceName renders the saved id as package:type/entry, for
    // example ending in id/tv_plate when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
