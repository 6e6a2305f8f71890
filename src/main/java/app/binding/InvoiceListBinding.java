/*
 * Binds the invoice list screen. inflate builds R.layout.activity_invoice_list, and bind resolves
 * the share button and icon, the top bar, the recycler view, two text views and two included
 * sections. The included sections are wrapped in their own bindings, EmptyStateBinding and
 * DateRangeFilterBinding, so callers reach the views inside them through those nested objects.
 * bind returns only after all eight lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavio.mobilx.utils.AppTopBar;

import tr.com.opet.otobilim.R;

public final class InvoiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnInvoiceShare;

  @NonNull
  public final ImageButton ivShare;

  /**
   * Holds a nested binding rather than a View; its root is the view found under
   * layout_empty_state.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  /**
   * Nested binding whose root is the view found under layout_filter.
   */
  @NonNull
  public final DateRangeFilterBinding layoutFilter;

  @NonNull
  public final AppTopBar layoutTopbar;

  @NonNull
  public final RecyclerView invoiceList;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView shareMessageText;

  private InvoiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton shareButton, @NonNull ImageButton shareIcon,
      @NonNull EmptyStateBinding emptyState, @NonNull DateRangeFilterBinding filter,
      @NonNull AppTopBar topBar, @NonNull RecyclerView invoiceList,
      @NonNull TextView selectAllText, @NonNull TextView shareMessageText) {
    this.rootView = rootView;
    this.btnInvoiceShare = shareButton;
    this.ivShare = shareIcon;
    this.emptyState = emptyState;
    this.layoutFilter = filter;
    this.layoutTopbar = topBar;
    this.invoiceList = invoiceList;
    this.tvAllSelect = selectAllText;
    this.shareMessageText = shareMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.btn_invoice_share;
      AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageButton shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // An included section is found first as a plain View, so its null check covers the include's
      // own ID; only then is that view handed to the nested binding's bind to resolve the views
      // inside it.
      id = R.id.layout_empty_state;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      EmptyStateBinding emptyState = EmptyStateBinding.bind(layoutEmptyState);

      id = R.id.layout_filter;
      View layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }
      // Same two-step pattern as the empty state: find the include by ID, then bind its contents.
      DateRangeFilterBinding filter = DateRangeFilterBinding.bind(layoutFilter);

      id = R.id.layout_topbar;
      AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.rv_invoice_list;
      RecyclerView invoiceList = ViewBindings.findChildViewById(rootView, id);
      if (invoiceList == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.tv_share_message;
      TextView shareMessageText = ViewBindings.findChildViewById(rootView, id);
      if (shareMessageText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which backs the @NonNull fields.
      return new InvoiceListBinding((ConstraintLayout) rootView, shareButton, shareIcon, emptyState,
          filter, topBar, invoiceList, selectAllText, shareMessageText);
    }
    // Turns the ID of the failed lookup into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
