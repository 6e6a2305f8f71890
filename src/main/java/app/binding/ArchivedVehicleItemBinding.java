/*
 * Holds typed references to the archived vehicle item, whose root is a SwipeRevealLayout. Its
 * children include title/value pairs for plate, fuel type, archived date and archived reason, two
 * dividers, two Groups and a button. inflate creates the view tree from the item layout and passes
 * its root to bind. bind resolves seventeen children in a fixed order and constructs the binding
 * only when every one is found; otherwise it throws, naming the first absent ID. There is no
 * single-argument inflate, so callers always pass a parent and an attach mode.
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
import com.norsavio.mobilx.utils.SwipeRevealLayout;

import tr.com.opet.otobilim.R;

public final class ArchivedVehicleItemBinding implements ViewBinding {
  /**
   * rootView is the SwipeRevealLayout itself; the child fields are found beneath it, so none of
   * them is the root.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final MaterialButton btnArchived;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final MaterialDivider divider;

  /**
   * groupFuelType and groupPlate are ConstraintLayout Group helpers, whose visibility is applied
   * to every view they reference, so one call shows or hides those views together.
   */
  @NonNull
  public final Group groupFuelType;

  @NonNull
  public final Group groupPlate;

  @NonNull
  public final MaterialDivider horizontalDivider;

  @NonNull
  public final AppCompatImageView ivFuelTypeIcon;

  @NonNull
  public final AppCompatImageView ivPlate;

  @NonNull
  public final ConstraintLayout layoutCardView;

  @NonNull
  public final AppCompatTextView tvArchivedDate;

  @NonNull
  public final AppCompatTextView tvArchivedDateTitle;

  @NonNull
  public final AppCompatTextView tvArchivedReason;

  @NonNull
  public final AppCompatTextView tvArchivedReasonTitle;

  /**
   * tvFuelType is declared as a plain TextView while its neighbours are AppCompatTextView or
   * MaterialTextView, so the view with this ID only has to be some TextView.
   */
  @NonNull
  public final TextView tvFuelType;

  @NonNull
  public final AppCompatTextView tvFuelTypeTitle;

  @NonNull
  public final MaterialTextView tvPlateInfo;

  @NonNull
  public final AppCompatTextView tvPlateTitle;

  /**
   * Parameters come in the same order as the fields and as the lookups in bind; adding a view
   * means extending all three in step.
   */
  private ArchivedVehicleItemBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull MaterialButton btnArchived, @NonNull ConstraintLayout clContainer,
      @NonNull MaterialDivider divider, @NonNull Group groupFuelType, @NonNull Group groupPlate,
      @NonNull MaterialDivider horizontalDivider, @NonNull AppCompatImageView ivFuelTypeIcon,
      @NonNull AppCompatImageView ivPlate, @NonNull ConstraintLayout layoutCardView,
      @NonNull AppCompatTextView tvArchivedDate, @NonNull AppCompatTextView tvArchivedDateTitle,
      @NonNull AppCompatTextView tvArchivedReason, @NonNull AppCompatTextView tvArchivedReasonTitle,
      @NonNull TextView tvFuelType, @NonNull AppCompatTextView tvFuelTypeTitle,
      @NonNull MaterialTextView tvPlateInfo, @NonNull AppCompatTextView tvPlateTitle) {
    this.rootView = rootView;
    this.btnArchived = btnArchived;
    this.clContainer = clContainer;
    this.divider = divider;
    this.groupFuelType = groupFuelType;
    this.groupPlate = groupPlate;
    this.horizontalDivider = horizontalDivider;
    this.ivFuelTypeIcon = ivFuelTypeIcon;
    this.ivPlate = ivPlate;
    this.layoutCardView = layoutCardView;
    this.tvArchivedDate = tvArchivedDate;
    this.tvArchivedDateTitle = tvArchivedDateTitle;
    this.tvArchivedReason = tvArchivedReason;
    this.tvArchivedReasonTitle = tvArchivedReasonTitle;
    this.tvFuelType = tvFuelType;
    this.tvFuelTypeTitle = tvFuelTypeTitle;
    this.tvPlateInfo = tvPlateInfo;
    this.tvPlateTitle = tvPlateTitle;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchivedVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute the root's layout params. Attachment, when requested,
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_archived_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchivedVehicleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order listed, and the first null leaves the block with id still set to
      // that view's ID. The exception therefore reports that view even if later ones are also
      // missing.
      id = R.id.btn_archived;
      MaterialButton btnArchived = ViewBindings.findChildViewById(rootView, id);
      if (btnArchived == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_fuel_type;
      // Group is a View subclass, so it is found by ID like any other child.
      Group groupFuelType = ViewBindings.findChildViewById(rootView, id);
      if (groupFuelType == null) {
        break missingId;
      }

      id = R.id.group_plate;
      Group groupPlate = ViewBindings.findChildViewById(rootView, id);
      if (groupPlate == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      MaterialDivider horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.iv_fuel_type_icon;
      AppCompatImageView ivFuelTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_plate;
      AppCompatImageView ivPlate = ViewBindings.findChildViewById(rootView, id);
      if (ivPlate == null) {
        break missingId;
      }

      id = R.id.layout_card_view;
      ConstraintLayout layoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardView == null) {
        break missingId;
      }

      id = R.id.tv_archived_date;
      AppCompatTextView tvArchivedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArchivedDate == null) {
        break missingId;
      }

      id = R.id.tv_archived_date_title;
      AppCompatTextView tvArchivedDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArchivedDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_archived_reason;
      AppCompatTextView tvArchivedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvArchivedReason == null) {
        break missingId;
      }

      id = R.id.tv_archived_reason_title;
      AppCompatTextView tvArchivedReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArchivedReasonTitle == null) {
        break missingId;
      }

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

      id = R.id.tv_plate_info;
      MaterialTextView tvPlateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateInfo == null) {
        break missingId;
      }

      id = R.id.tv_plate_title;
      AppCompatTextView tvPlateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateTitle == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a SwipeRevealLayout. It runs only after all
      // seventeen children were found, so a wrong root type surfaces here as ClassCastException.
      return new ArchivedVehicleItemBinding((SwipeRevealLayout) rootView, btnArchived, clContainer,
          divider, groupFuelType, groupPlate, horizontalDivider, ivFuelTypeIcon, ivPlate,
          layoutCardView, tvArchivedDate, tvArchivedDateTitle, tvArchivedReason,
          tvArchivedReasonTitle, tvFuelType, tvFuelTypeTitle, tvPlateInfo, tvPlateTitle);
    }
    // Reached only by a break, with id holding the failed lookup's ID. The message carries its
    // resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
