package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

import x0.a_2;
import x0.b_2;

/**
 * Unlike the other bindings here, the root is a CardView, and a() returns it with that narrower
 * type.
 */
public final class IconTitleItemBinding implements a_2 {
  private final CardView rootView;

  public final AppCompatImageView icon;

  public final AppCompatImageView rightIcon;

  public final TextView tvDesc;

  public final MaterialTextView tvTitle;

  private IconTitleItemBinding(CardView rootView, AppCompatImageView icon,
      AppCompatImageView rightIcon, TextView tvDesc,
      MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.rightIcon = rightIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  public CardView a() {
    return rootView;
  }

  /**
   * No inflate exists, and bind needs a CardView root. Field names drop the iv_ prefix: icon is
   * iv_icon, rightIcon is iv_right_icon.
   */
  public static IconTitleItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView icon = (AppCompatImageView) b_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      AppCompatImageView rightIcon = (AppCompatImageView) b_2.a(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // Typed as a plain TextView, while tvTitle must be a MaterialTextView.
      TextView tvDesc = (TextView) b_2.a(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) b_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IconTitleItemBinding((CardView) rootView, icon, rightIcon, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
