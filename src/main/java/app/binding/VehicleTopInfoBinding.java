/*
 * Exposes eleven typed children of the vehicle top-info layout, rooted in a ConstraintLayout: a
 * header button, a divider, two Groups, two icons and five text views. inflate() builds the layout
 * and passes its root to bind(). bind() looks up every child by id in a fixed order and either
 * returns a full binding or throws naming the first id it could not find. There is no one-argument
 * inflate, so callers always state a parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class VehicleTopInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from btn_plate_header; the constructor receives it as plateHeaderButton.
   */
  @NonNull
  public final MaterialButton btnPlateHeader;

  @NonNull
  public final MaterialDivider divider;

  /**
   * limitGroup and plateGroup are ConstraintLayout Groups, so changing their visibility applies to
   * every view they reference rather than to content of their own.
   */
  @NonNull
  public final Group limitGroup;

  @NonNull
  public final Group plateGroup;

  @NonNull
  public final AppCompatImageView limitIcon;

  @NonNull
  public final AppCompatImageView plateIcon;

  /**
   * The text fields use three types: AppCompatTextView for the two titles, plain TextView for
   * oneTimeLimitText, and MaterialTextView for the two month-limit values. The methods available
   * therefore differ between them.
   */
  @NonNull
  public final AppCompatTextView limitTitleText;

  @NonNull
  public final TextView oneTimeLimitText;

  @NonNull
  public final AppCompatTextView plateTitleText;

  @NonNull
  public final MaterialTextView remainingMonthLimitText;

  @NonNull
  public final MaterialTextView totalMonthLimitText;

  private VehicleTopInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton plateHeaderButton, @NonNull MaterialDivider divider,
      @NonNull Group limitGroup, @NonNull Group plateGroup, @NonNull AppCompatImageView limitIcon,
      @NonNull AppCompatImageView plateIcon, @NonNull AppCompatTextView limitTitleText,
      @NonNull TextView oneTimeLimitText, @NonNull AppCompatTextView plateTitleText,
      @NonNull MaterialTextView remainingMonthLimitText,
      @NonNull MaterialTextView totalMonthLimitText) {
    this.rootView = rootView;
    this.btnPlateHeader = plateHeaderButton;
    this.divider = divider;
    this.limitGroup = limitGroup;
    this.plateGroup = plateGroup;
    this.limitIcon = limitIcon;
    this.plateIcon = plateIcon;
    this.limitTitleText = limitTitleText;
    this.oneTimeLimitText = oneTimeLimitText;
    this.plateTitleText = plateTitleText;
    this.remainingMonthLimitText = remainingMonthLimitText;
    this.totalMonthLimitText = totalMonthLimitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call. When attachToParent is true the root is added
    // afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_vehicle_top_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleTopInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The eleven lookups follow field order. The ids tv_remainingMonthLimit and tv_totalMonthLimit
    // use camel case while the others use underscores, and each must match the layout's id exactly
    // for its lookup to succeed.
    missingId: {
      id = R.id.btn_plate_header;
      MaterialButton plateHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (plateHeaderButton == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_limit;
      Group limitGroup = ViewBindings.findChildViewById(rootView, id);
      if (limitGroup == null) {
        break missingId;
      }

      id = R.id.group_plate;
      Group plateGroup = ViewBindings.findChildViewById(rootView, id);
      if (plateGroup == null) {
        break missingId;
      }

      id = R.id.iv_limit_icon;
      AppCompatImageView limitIcon = ViewBindings.findChildViewById(rootView, id);
      if (limitIcon == null) {
        break missingId;
      }

      id = R.id.iv_plate_icon;
      AppCompatImageView plateIcon = ViewBindings.findChildViewById(rootView, id);
      if (plateIcon == null) {
        break missingId;
      }

      id = R.id.tv_limit_title;
      AppCompatTextView limitTitleText = ViewBindings.findChildViewById(rootView, id);
      if (limitTitleText == null) {
        break missingId;
      }

      id = R.id.tv_one_time_limit;
      TextView oneTimeLimitText = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeLimitText == null) {
        break missingId;
      }

      id = R.id.tv_plate_title;
      AppCompatTextView plateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (plateTitleText == null) {
        break missingId;
      }

      id = R.id.tv_remainingMonthLimit;
      MaterialTextView remainingMonthLimitText = ViewBindings.findChildViewById(rootView, id);
      if (remainingMonthLimitText == null) {
        break missingId;
      }

      id = R.id.tv_totalMonthLimit;
      MaterialTextView totalMonthLimitText = ViewBindings.findChildViewById(rootView, id);
      if (totalMonthLimitText == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; a root of another type throws
      // ClassCastException here.
      return new VehicleTopInfoBinding((ConstraintLayout) rootView, plateHeaderButton, divider,
          limitGroup, plateGroup, limitIcon, plateIcon, limitTitleText, oneTimeLimitText,
          plateTitleText, remainingMonthLimitText, totalMonthLimitText);
    }
    // Suppose the header button, divider and group_limit are found but group_plate is absent. Then
    // id still holds R.id.group_plate, the message names that entry, and the later children are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
