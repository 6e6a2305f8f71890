/*
 * Binds a notification item whose root is a CardView, exposing its icon, time and title views. The
 * only inflate variant requires a parent argument, so the caller supplies the container the item
 * will live in. inflate then hands the new root to bind, which checks the three views in order and
 * throws on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class NotificationItemBinding implements ViewBinding {
  /**
   * Typed as CardView, unlike the ConstraintLayout roots of the other bindings here, so getRoot
   * returns the card itself.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final AppCompatTextView notificationTime;

  @NonNull
  public final AppCompatTextView notificationTitle;

  private NotificationItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView notificationIcon, @NonNull AppCompatTextView notificationTime,
      @NonNull AppCompatTextView notificationTitle) {
    this.rootView = rootView;
    this.notificationIcon = notificationIcon;
    this.notificationTime = notificationTime;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply layout params suited to that
    // parent without adding the card. addView below runs only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_notification;
      AppCompatImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.tv_notification_time;
      AppCompatTextView notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      AppCompatTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The cast matches the field type; a layout whose root is not a CardView would throw
      // ClassCastException here.
      return new NotificationItemBinding((CardView) rootView, notificationIcon, notificationTime,
          notificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
