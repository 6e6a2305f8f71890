/*
 * Wraps the activity_notification layout. bind finds an included empty-state layout, a top bar and
 * a RecyclerView, in that order, and wraps the included layout in a nested EmptyStateBinding. The
 * first absent id aborts with a NullPointerException naming it. inflate creates the tree and
 * delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norsavio.mobilx.utils.AppTopBar;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * emptyState is a nested EmptyStateBinding built from the included layout under
 * layout_empty_state, not a plain view.
 */
public final class NotificationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EmptyStateBinding emptyState;

  public final AppTopBar layoutTopbar;

  public final RecyclerView rvNotification;

  /**
   * emptyState is built from layout_empty_state. Only bind calls this constructor, so all three
   * fields are non-null.
   */
  private NotificationBinding(ConstraintLayout rootView,
      EmptyStateBinding layoutEmptyState, AppTopBar layoutTopbar,
      RecyclerView rvNotification) {
    this.rootView = rootView;
    this.emptyState = layoutEmptyState;
    this.layoutTopbar = layoutTopbar;
    this.rvNotification = rvNotification;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NotificationBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  public static NotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself for bind; attachToParent then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_empty_state;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // The nested binding is made right after its view is found, before the top bar lookup.
      EmptyStateBinding binding_layoutEmptyState = EmptyStateBinding.bind(layoutEmptyState);

      id = R.id.layout_topbar;
      AppTopBar layoutTopbar = (AppTopBar) ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      id = R.id.rv_notification;
      RecyclerView rvNotification = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      return new NotificationBinding((ConstraintLayout) rootView, binding_layoutEmptyState,
          layoutTopbar, rvNotification);
    }
    // Example: if rv_notification is absent, the first two lookups pass and the message names
    // rv_notification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
