/*
 * Binds a filter badge view that is already inflated. bind looks up the image button, the badge
 * text and the filter text by ID, stores them in final fields, and keeps the view as the
 * ConstraintLayout root. There is no inflate method, so the caller must supply the view, for
 * instance one taken from a larger layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class FilterBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibFilter;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final AppCompatTextView filterText;

  private FilterBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton filterButton, @NonNull AppCompatTextView badgeText,
      @NonNull AppCompatTextView filterText) {
    this.rootView = rootView;
    // The button arrives as filterButton but is published as ibFilter; callers reach it only under
    // the field name.
    this.ibFilter = filterButton;
    this.badgeText = badgeText;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBadgeBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order and the first miss breaks out with id still set. For example,
    // a view with ib_filter but no tv_badge throws naming tv_badge, and tv_filter is never looked
    // up.
    missingId: {
      id = R.id.ib_filter;
      AppCompatImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      AppCompatTextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast needs the root to be a
      // ConstraintLayout.
      return new FilterBadgeBinding((ConstraintLayout) rootView, filterButton, badgeText, filterText
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
