/*
 * Binds fragment_tab_on_boarding, a ConstraintLayout root holding one image view and one
 * description text view. Both inflate overloads build the tree and call bind. bind looks up the
 * image before the text and throws, naming the first child it cannot find, so a returned binding
 * always has both fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgScreenShot;

  @NonNull
  public final AppCompatTextView tvOnBoardingDesc;

  private TabOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgScreenShot, @NonNull AppCompatTextView tvOnBoardingDesc) {
    this.rootView = rootView;
    this.imgScreenShot = imgScreenShot;
    this.tvOnBoardingDesc = tvOnBoardingDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's ConstraintLayout root; the cast at construction throws
   * ClassCastException for any other type.
   */
  @NonNull
  public static TabOnBoardingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still set to the missing view's ID, which
    // skips the return.
    missingId: {
      id = R.id.img_screen_shot;
      AppCompatImageView imgScreenShot = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgScreenShot == null) {
        break missingId;
      }

      id = R.id.tv_on_boarding_desc;
      AppCompatTextView tvOnBoardingDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnBoardingDesc == null) {
        break missingId;
      }

      return new TabOnBoardingBinding((ConstraintLayout) rootView, imgScreenShot,
          tvOnBoardingDesc);
    }
    // Converts that ID to its package:id/name form so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout parameters
   * from a parent.
   */
  @NonNull
  public static TabOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. The root is added to parent here only when attachToParent is
   * true, and binding happens after that.
   */
  @NonNull
  public static TabOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
