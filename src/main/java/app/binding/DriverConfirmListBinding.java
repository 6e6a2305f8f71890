/*
 * Builds a typed holder for the views of the driver confirmation list layout, so callers reach its
 * button, image button, top bar, rounded container, list and two texts as fields instead of
 * looking them up. Either inflate overload creates the view tree and hands its root to bind. bind
 * resolves each required child by ID in a fixed order and constructs the holder only when all
 * seven are found. Otherwise it throws a NullPointerException naming the first missing view, so a
 * partly filled holder is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.utils.AppTopBar;
import com.norsavio.mobilx.utils.RoundedConstraintLayout;

import tr.com.opet.otobilim.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every view field is final and set once there.
 */
public final class DriverConfirmListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final AppCompatImageButton ivPreSelected;

  @NonNull
  public final AppTopBar layoutTopbar;

  @NonNull
  public final RoundedConstraintLayout roundedCl;

  @NonNull
  public final RecyclerView rvPlateList;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSuccess;

  private DriverConfirmListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull AppCompatImageButton ivPreSelected,
      @NonNull AppTopBar layoutTopbar, @NonNull RoundedConstraintLayout roundedCl,
      @NonNull RecyclerView rvPlateList, @NonNull TextView tvDescription,
      @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivPreSelected = ivPreSelected;
    this.layoutTopbar = layoutTopbar;
    this.roundedCl = roundedCl;
    this.rvPlateList = rvPlateList;
    this.tvDescription = tvDescription;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverConfirmListBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone form: no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverConfirmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, and a given parent only
    // supplies layout parameters. With attachToParent true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_driver_confirm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverConfirmListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Setting id before each lookup means a break leaves id on the missing view; lookups run in
    // order, so only the first absent one is reported.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById searches below rootView, never rootView itself, and yields null if
      // rootView is not a ViewGroup.
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_pre_selected;
      AppCompatImageButton ivPreSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivPreSelected == null) {
        break missingId;
      }

      id = R.id.layout_topbar;
      AppTopBar layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      id = R.id.rounded_cl;
      RoundedConstraintLayout roundedCl = ViewBindings.findChildViewById(rootView, id);
      if (roundedCl == null) {
        break missingId;
      }

      id = R.id.rv_plate_list;
      RecyclerView rvPlateList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlateList == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a root of another type throws
      // ClassCastException here.
      return new DriverConfirmListBinding((ConstraintLayout) rootView, btnContinue,
          ivPreSelected, layoutTopbar, roundedCl, rvPlateList, tvDescription, tvSuccess);
    }
    // Reached only through a break; getResourceName gives a name such as package:id/tv_success for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
