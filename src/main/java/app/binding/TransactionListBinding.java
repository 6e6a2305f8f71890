/*
 * Binds fragment_transaction_list, whose root is a SwipeRefreshLayout wrapping a RecyclerView, a
 * heading text view and an included empty-state section. inflate builds the tree and calls bind.
 * bind looks up the children in order, wraps the included section in its own EmptyStateBinding,
 * and throws with the resource name of the first child not found. refreshLayout is not a separate
 * child but the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TransactionListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Child binding for the included section at layout_empty_state; the inner views of that section
   * are reached through this field.
   */
  @NonNull
  public final EmptyStateBinding layoutEmptyState;

  @NonNull
  public final RecyclerView rvTransactionHistory;

  /**
   * Set by bind from the root, so it refers to the same SwipeRefreshLayout that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvTransactionHistory;

  private TransactionListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyStateBinding layoutEmptyState, @NonNull RecyclerView rvTransactionHistory,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatTextView tvTransactionHistory) {
    this.rootView = rootView;
    this.layoutEmptyState = layoutEmptyState;
    this.rvTransactionHistory = rvTransactionHistory;
    this.refreshLayout = refreshLayout;
    this.tvTransactionHistory = tvTransactionHistory;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id holding the ID being sought, which skips
    // construction.
    missingId: {
      id = R.id.layout_empty_state;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // Wraps the included section's view so its children are reached through layoutEmptyState;
      // this happens before the remaining lookups.
      EmptyStateBinding binding_layoutEmptyState = EmptyStateBinding.bind(layoutEmptyState);

      id = R.id.rv_transaction_history;
      RecyclerView rvTransactionHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionHistory == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so there is no null check and id stays
      // unchanged; a root of another type throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_transaction_history;
      AppCompatTextView tvTransactionHistory = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistory == null) {
        break missingId;
      }

      return new TransactionListBinding((SwipeRefreshLayout) rootView, binding_layoutEmptyState,
          rvTransactionHistory, refreshLayout, tvTransactionHistory);
    }
    // Converts the ID of the failed lookup to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and false, so nothing is attached and no parent layout parameters apply
   * to the root.
   */
  @NonNull
  public static TransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only informs the inflater's layout parameters; the root is added to parent here when
   * attachToParent is true, before the tree is bound.
   */
  @NonNull
  public static TransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
