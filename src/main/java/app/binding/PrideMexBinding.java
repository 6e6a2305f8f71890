/*
 * Binds the fragment_past_purchase layout. Under a ConstraintLayout root it holds a DatePicker,
 * start and end date texts, three interval buttons, two LinearLayout containers, share and close
 * buttons, description and share-history texts, and a plain view under view_date. The inflate
 * overloads inflate the layout and pass the root to bind. bind resolves each child by id in field
 * order and throws naming the first id it fails to find. Several fields are named differently from
 * their ids, so match them through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class PrideMexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final LinearLayout containerInterval;

  @NonNull
  public final LinearLayout containerStartEnd;

  @NonNull
  public final DatePicker datePicker;

  /**
   * Found under iv_close_bottom_sheet; the field name does not follow the id, so search the layout
   * by that id.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView tvEndDate;

  /**
   * The three interval buttons are AppCompatButton even though their ids begin with tv_; the
   * declared type is what the lookup casts to.
   */
  @NonNull
  public final AppCompatButton lastMonthButton;

  @NonNull
  public final AppCompatButton lastSixMonthsButton;

  @NonNull
  public final MaterialTextView shareHistory;

  @NonNull
  public final MaterialTextView tvStartDate;

  @NonNull
  public final AppCompatButton thisMonthButton;

  /**
   * Declared as a plain View, so whatever class the layout uses under view_date is accepted
   * without a cast failure.
   */
  @NonNull
  public final View dateView;

  private PrideMexBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnShare,
      @NonNull LinearLayout containerInterval, @NonNull LinearLayout containerStartEnd,
      @NonNull DatePicker datePicker, @NonNull ImageButton closeButton,
      @NonNull MaterialTextView description, @NonNull MaterialTextView endDate,
      @NonNull AppCompatButton lastMonthButton, @NonNull AppCompatButton lastSixMonthsButton,
      @NonNull MaterialTextView shareHistory, @NonNull MaterialTextView startDate,
      @NonNull AppCompatButton thisMonthButton, @NonNull View dateView) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.containerInterval = containerInterval;
    this.containerStartEnd = containerStartEnd;
    this.datePicker = datePicker;
    this.closeButton = closeButton;
    this.description = description;
    this.tvEndDate = endDate;
    this.lastMonthButton = lastMonthButton;
    this.lastSixMonthsButton = lastSixMonthsButton;
    this.shareHistory = shareHistory;
    this.tvStartDate = startDate;
    this.thisMonthButton = thisMonthButton;
    this.dateView = dateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrideMexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrideMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the flag, and attachToParent true needs a non-null parent because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_past_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Thirteen lookups run in field order, and the first null ends the block; with tv_start_date and
   * view_date both missing, the error names tv_start_date.
   */
  @NonNull
  public static PrideMexBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.container_interval;
      LinearLayout containerInterval = ViewBindings.findChildViewById(rootView, id);
      if (containerInterval == null) {
        break missingId;
      }

      id = R.id.container_start_end;
      LinearLayout containerStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (containerStartEnd == null) {
        break missingId;
      }

      id = R.id.date_picker;
      // The found view is cast to DatePicker at this assignment, so a different widget under
      // date_picker throws ClassCastException rather than taking the missingId path.
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.iv_close_bottom_sheet;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      MaterialTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.tv_lastMonth;
      AppCompatButton lastMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthButton == null) {
        break missingId;
      }

      id = R.id.tv_lastSixMonths;
      AppCompatButton lastSixMonthsButton = ViewBindings.findChildViewById(rootView, id);
      if (lastSixMonthsButton == null) {
        break missingId;
      }

      id = R.id.tv_share_history;
      MaterialTextView shareHistory = ViewBindings.findChildViewById(rootView, id);
      if (shareHistory == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      MaterialTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.tv_thisMonth;
      AppCompatButton thisMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthButton == null) {
        break missingId;
      }

      id = R.id.view_date;
      View dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // Arguments follow field order: endDate and startDate land in tvEndDate and tvStartDate, and
      // with many MaterialTextView parameters in a row, a swap would compile unnoticed.
      return new PrideMexBinding((ConstraintLayout) rootView, btnShare, containerInterval,
          containerStartEnd, datePicker, closeButton, description, endDate, lastMonthButton,
          lastSixMonthsButton, shareHistory, startDate, thisMonthButton, dateView);
    }
    // The message carries the full resource name, for example one ending in id/view_date when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
