/*
 * Binds the limit card item layout: an icon and two text views under a ConstraintLayout root that
 * is also exposed as mainLayout. Only the three-argument inflate exists, so callers always pass a
 * parent (possibly null) and say whether to attach. bind then finds the three children and throws
 * a NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class LimitCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. findChildViewById never matches the root itself, so this field is
   * filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvLimitAmount;

  @NonNull
  public final AppCompatTextView tvLimitTitle;

  private LimitCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvLimitAmount, @NonNull AppCompatTextView tvLimitTitle) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.ivIcon = ivIcon;
    this.tvLimitAmount = tvLimitAmount;
    this.tvLimitTitle = tvLimitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root is returned; the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_limit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before missing children are checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_limit_amount;
      AppCompatTextView tvLimitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitAmount == null) {
        break missingId;
      }

      id = R.id.tv_limit_title;
      AppCompatTextView tvLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTitle == null) {
        break missingId;
      }

      return new LimitCardBinding((ConstraintLayout) rootView, mainLayout, ivIcon, tvLimitAmount,
          tvLimitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
