/*
 * Binds the activity_on_boarding layout so its two buttons, pager, dot container and background
 * view are held in final fields under a ConstraintLayout root. inflate creates the tree and passes
 * it to bind. bind searches for the five children in a fixed order and throws, naming the first
 * one absent, so a returned binding has all five set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnBoardingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnSignUp;

  @NonNull
  public final LinearLayout sliderDots;

  /**
   * Typed as a plain View, so bind applies no cast to it and any view type in the layout is
   * accepted.
   */
  @NonNull
  public final View viewBackground;

  @NonNull
  public final ViewPager viewPagerOnboarding;

  private OnBoardingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnSignUp,
      @NonNull LinearLayout sliderDots, @NonNull View viewBackground,
      @NonNull ViewPager viewPagerOnboarding) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.sliderDots = sliderDots;
    this.viewBackground = viewBackground;
    this.viewPagerOnboarding = viewPagerOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the ConstraintLayout at the top of the layout. Children are checked in field
   * order, and the first null lookup ends the search.
   */
  @NonNull
  public static OnBoardingActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view's ID, which skips
    // construction.
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      MaterialButton btnSignUp = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.slider_dots;
      LinearLayout sliderDots = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sliderDots == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_pager_onboarding;
      ViewPager viewPagerOnboarding = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOnboarding == null) {
        break missingId;
      }

      return new OnBoardingActivityBinding((ConstraintLayout) rootView, btnLogin, btnSignUp,
          sliderDots, viewBackground, viewPagerOnboarding);
    }
    // getResourceName turns that ID into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and false, so nothing is attached and the root's layout parameters are
   * not resolved against a parent.
   */
  @NonNull
  public static OnBoardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to the inflater; the root is added to parent here when
   * attachToParent is true, before binding.
   */
  @NonNull
  public static OnBoardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
