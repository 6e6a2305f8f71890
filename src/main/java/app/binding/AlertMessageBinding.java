/*
 * Gives typed access to the views of the alert message layout, whose root is a MaterialCardView.
 * The one-argument inflate delegates to the three-argument form with no parent. That form inflates
 * the layout and passes the root to bind. bind looks up the container, cancel button, icon and
 * message in that order and throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class AlertMessageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageButton ibCancel;

  @NonNull
  public final AppCompatImageView ivAlertIcon;

  @NonNull
  public final MaterialTextView tvMessage;

  private AlertMessageBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageButton ibCancel,
      @NonNull AppCompatImageView ivAlertIcon, @NonNull MaterialTextView tvMessage) {
    this.rootView = rootView;
    this.container = container;
    this.ibCancel = ibCancel;
    this.ivAlertIcon = ivAlertIcon;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a container
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_alert_message, parent, false);
    if (attachToParent) {
      // Adding the root here rather than through the inflater keeps attachment to a single call;
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ib_cancel;
      AppCompatImageButton ibCancel = ViewBindings.findChildViewById(rootView, id);
      if (ibCancel == null) {
        break missingId;
      }

      id = R.id.iv_alert_icon;
      AppCompatImageView ivAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a MaterialCardView. Any other root type fails with
      // ClassCastException, and only once all four children were found.
      return new AlertMessageBinding((MaterialCardView) rootView, container, ibCancel, ivAlertIcon,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
