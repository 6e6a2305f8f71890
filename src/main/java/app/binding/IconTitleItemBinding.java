package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike the other bindings here, the root is a CardView, and getRoot() returns it with that
 * narrower type.
 */
public final class IconTitleItemBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatImageView ivIcon;

  public final AppCompatImageView rightIcon;

  public final TextView tvValue;

  public final MaterialTextView tvTitle;

  private IconTitleItemBinding(CardView rootView, AppCompatImageView icon,
      AppCompatImageView rightIcon, TextView tvDesc,
      MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = icon;
    this.rightIcon = rightIcon;
    this.tvValue = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No inflate exists, and bind needs a CardView root. ivIcon is iv_icon; rightIcon drops the iv_
   * prefix of iv_right_icon.
   */
  public static IconTitleItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // Typed as a plain TextView, while tvTitle must be a MaterialTextView.
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IconTitleItemBinding((CardView) rootView, icon, rightIcon, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
