/*
 * Exposes an arrow image, two text views and a plain view from an already inflated
 * ConstraintLayout tree. bind() is the only factory: it finds the four children by id in order. It
 * returns a binding when all exist; otherwise it throws naming the first missing one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class StepItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final MaterialTextView stepNumberText;

  @NonNull
  public final MaterialTextView stepText;

  /**
   * Typed only as View, so callers get no widget-specific methods for view_step.
   */
  @NonNull
  public final View stepView;

  private StepItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconArrow,
      @NonNull MaterialTextView stepNumberText, @NonNull MaterialTextView stepText,
      @NonNull View stepView) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.stepNumberText = stepNumberText;
    this.stepText = stepText;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Order is iv_arrow, tv_step_number, tv_step_text, view_step. With only view_step missing, the
    // first three lookups succeed, id ends at R.id.view_step, and the message names view_step.
    missingId: {
      id = R.id.iv_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.tv_step_number;
      MaterialTextView stepNumberText = ViewBindings.findChildViewById(rootView, id);
      if (stepNumberText == null) {
        break missingId;
      }

      id = R.id.tv_step_text;
      MaterialTextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.view_step;
      View stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // four children were found.
      return new StepItemBinding((ConstraintLayout) rootView, iconArrow, stepNumberText, stepText,
          stepView);
    }
    // Resolves the id left by the break into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
