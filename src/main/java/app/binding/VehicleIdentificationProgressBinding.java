/*
 * Binds a three-step progress layout: three step containers, each wrapped in a StepItemBinding,
 * and one view spanning the whole progress bar. inflate takes a parent argument and defers to
 * bind. bind finds each step container as a plain View and binds it with StepItemBinding before
 * moving on to the next id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class VehicleIdentificationProgressBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Fields and lookups go in the order one, three, two, not in step order. Code should use the
   * named field for the step it means.
   */
  public final StepItemBinding containerStepOne;

  public final StepItemBinding containerStepThree;

  public final StepItemBinding containerStepTwo;

  public final View viewWholeProgressBar;

  private VehicleIdentificationProgressBinding(ConstraintLayout rootView,
      StepItemBinding containerStepOne, StepItemBinding containerStepThree,
      StepItemBinding containerStepTwo, View viewWholeProgressBar) {
    this.rootView = rootView;
    this.containerStepOne = containerStepOne;
    this.containerStepThree = containerStepThree;
    this.containerStepTwo = containerStepTwo;
    this.viewWholeProgressBar = viewWholeProgressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VehicleIdentificationProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is false so root is the layout's own root. parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_vehicle_identification_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VehicleIdentificationProgressBinding bind(View rootView) {
    int id;
    missingId: {
      // A missing step container ends the block with id naming that container. A container that
      // exists but lacks its own children fails inside StepItemBinding.bind instead, before any
      // later id is checked.
      id = R.id.container_step_one;
      View containerStepOne = ViewBindings.findChildViewById(rootView, id);
      if (containerStepOne == null) {
        break missingId;
      }
      StepItemBinding binding_containerStepOne = StepItemBinding.bind(containerStepOne);

      id = R.id.container_step_three;
      View containerStepThree = ViewBindings.findChildViewById(rootView, id);
      if (containerStepThree == null) {
        break missingId;
      }
      StepItemBinding binding_containerStepThree = StepItemBinding.bind(containerStepThree);

      id = R.id.container_step_two;
      View containerStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (containerStepTwo == null) {
        break missingId;
      }
      StepItemBinding binding_containerStepTwo = StepItemBinding.bind(containerStepTwo);

      // The bar is typed as plain View, so a widget of any type with this id satisfies the lookup.
      // It is the last requirement checked.
      id = R.id.view_whole_progress_bar;
      View viewWholeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewWholeProgressBar == null) {
        break missingId;
      }

      // The argument order matches the field order one, three, two. Swapping arguments here would
      // silently swap which step each field refers to.
      return new VehicleIdentificationProgressBinding((ConstraintLayout) rootView,
          binding_containerStepOne, binding_containerStepThree, binding_containerStepTwo,
          viewWholeProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
