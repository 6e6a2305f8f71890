/*
 * Exposes a filter image button and two text views from an already inflated ConstraintLayout tree.
 * bind() is the only factory: it looks up the three children in a fixed order. It returns a
 * binding only if every child is present; otherwise it throws with the name of the first missing
 * id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class DateRangeFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibFilter;

  @NonNull
  public final MaterialTextView dateRangeText;

  @NonNull
  public final MaterialTextView dateRangeTitleText;

  private DateRangeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton filterButton, @NonNull MaterialTextView dateRangeText,
      @NonNull MaterialTextView dateRangeTitleText) {
    this.rootView = rootView;
    this.ibFilter = filterButton;
    this.dateRangeText = dateRangeText;
    this.dateRangeTitleText = dateRangeTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateRangeFilterBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run ib_filter, tv_date_range, tv_date_range_title. If ib_filter is found but
    // tv_date_range is not, the break leaves id at R.id.tv_date_range. The error then names that
    // entry even if the title view is also missing.
    missingId: {
      id = R.id.ib_filter;
      AppCompatImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      MaterialTextView dateRangeText = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeText == null) {
        break missingId;
      }

      id = R.id.tv_date_range_title;
      MaterialTextView dateRangeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTitleText == null) {
        break missingId;
      }

      // Reached only when all three children exist; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DateRangeFilterBinding((ConstraintLayout) rootView, filterButton, dateRangeText,
          dateRangeTitleText);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message shows
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
