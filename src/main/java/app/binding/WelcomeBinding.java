/*
 * Wraps an existing view tree with a ConstraintLayout root and exposes its two text views. There
 * is no inflate method, so the layout must be inflated elsewhere and its root passed to bind. bind
 * throws, naming the first of the two ids it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView userNameText;

  @NonNull
  public final MaterialTextView welcomeText;

  private WelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView userNameText, @NonNull MaterialTextView welcomeText) {
    this.rootView = rootView;
    this.userNameText = userNameText;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break exits with id set to the lookup that failed, which the code after the block
    // reports.
    missingId: {
      id = R.id.tv_user_name;
      MaterialTextView userNameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      MaterialTextView welcomeText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Reached only when both views are found. The root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new WelcomeBinding((ConstraintLayout) rootView, userNameText, welcomeText);
    }
    // If tv_welcome is absent, for example, the message names that id rather than tv_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
