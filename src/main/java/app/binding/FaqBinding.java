/*
 * Holds the FAQ screen's views: a top bar, a list, and a nested filter binding built from an
 * included layout. bind first looks up the filter container and wraps it with
 * FilterBadgeBinding.bind. It then finds the top bar and the list. Any missing view ends in a
 * NullPointerException that names the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavio.mobilx.utils.AppTopBar;

import tr.com.opet.otobilim.R;

public final class FaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by passing the view found under layout_filter to FilterBadgeBinding.bind.
   */
  @NonNull
  public final FilterBadgeBinding layoutFilter;

  @NonNull
  public final AppTopBar layoutTopbar;

  @NonNull
  public final RecyclerView rvFaq;

  private FaqBinding(@NonNull ConstraintLayout rootView, @NonNull FilterBadgeBinding layoutFilter,
      @NonNull AppTopBar layoutTopbar, @NonNull RecyclerView rvFaq) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.layoutTopbar = layoutTopbar;
    this.rvFaq = rvFaq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_filter;
      // Typed as a plain View because only FilterBadgeBinding.bind consumes it; anything that call
      // throws leaves this bind before the top bar and list lookups.
      View layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }
      FilterBadgeBinding binding_layoutFilter = FilterBadgeBinding.bind(layoutFilter);

      id = R.id.layout_topbar;
      AppTopBar layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      id = R.id.rv_faq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      // The root is cast after all lookups; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FaqBinding((ConstraintLayout) rootView, binding_layoutFilter, layoutTopbar, rvFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
