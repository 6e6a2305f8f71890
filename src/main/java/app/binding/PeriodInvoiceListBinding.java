/*
 * Binds the activity_period_invoice_list layout, mixing directly typed children with two nested
 * bindings built from included sub-layouts. bind checks each id in order. For layout_empty_state
 * and layout_filter it finds the container view and passes it to the nested class's bind, storing
 * the binding that comes back instead of the view. Any absent id stops the sequence and throws
 * with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.utils.AppTopBar;

import tr.com.opet.otobilim.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PeriodInvoiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnInvoiceShare;

  /**
   * Holds a nested binding, not a view. The empty-state views are reached through this object's
   * own fields.
   */
  @NonNull
  public final EmptyStateBinding emptyStateLayout;

  @NonNull
  public final DateRangeFilterBinding layoutFilter;

  /**
   * Cast directly from the view found at layout_topbar, so the layout must use AppTopBar or a
   * subclass at that id.
   */
  @NonNull
  public final AppTopBar layoutTopbar;

  @NonNull
  public final RecyclerView periodListRecyclerView;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Parameter names differ from the fields they fill: invoiceShareButton goes to btnInvoiceShare,
   * filterLayout to layoutFilter and topBar to layoutTopbar.
   */
  private PeriodInvoiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton invoiceShareButton, @NonNull EmptyStateBinding emptyStateLayout,
      @NonNull DateRangeFilterBinding filterLayout, @NonNull AppTopBar topBar,
      @NonNull RecyclerView periodListRecyclerView, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.btnInvoiceShare = invoiceShareButton;
    this.emptyStateLayout = emptyStateLayout;
    this.layoutFilter = filterLayout;
    this.layoutTopbar = topBar;
    this.periodListRecyclerView = periodListRecyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached. Inflating with true would
    // return the parent, and bind would look for the children under the wrong root.
    View root = inflater.inflate(R.layout.activity_period_invoice_list, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodInvoiceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_invoice_share;
      AppCompatButton invoiceShareButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (invoiceShareButton == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      // Kept as a plain View with no cast, because it is only handed to the nested bind.
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view. Any
      // exception it throws passes straight out of this method instead of through the message
      // below.
      EmptyStateBinding emptyStateLayout = EmptyStateBinding.bind(layoutEmptyState);

      id = R.id.layout_filter;
      View layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }
      // Same pattern as the empty-state layout: the container found at layout_filter is turned
      // into a DateRangeFilterBinding, and the layoutFilter field stores that binding.
      DateRangeFilterBinding filterLayout = DateRangeFilterBinding.bind(layoutFilter);

      id = R.id.layout_topbar;
      AppTopBar topBar = (AppTopBar) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.rv_invoice_period_list;
      RecyclerView periodListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (periodListRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PeriodInvoiceListBinding((ConstraintLayout) rootView, invoiceShareButton,
          emptyStateLayout, filterLayout, topBar, periodListRecyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
