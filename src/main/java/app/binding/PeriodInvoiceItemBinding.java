/*
 * Binds the item_period_invoices layout: a plate header button, a divider, two ConstraintLayout
 * groups, and four text views for the amount and date titles and descriptions. inflate creates the
 * tree against a required parent argument and passes the root to bind. bind looks up all eight
 * views in order and throws on the first one that is missing. The groups let callers show or hide
 * the views they reference as a unit.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

import tr.com.opet.otobilim.R;

public final class PeriodInvoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton plateHeaderButton;

  @NonNull
  public final MaterialDivider divider;

  /**
   * A Group is a ConstraintLayout helper that applies its visibility to every view it references.
   * Those views are listed in the layout, not here, so setting the group to GONE hides all of them
   * without touching each text view.
   */
  @NonNull
  public final Group amountGroup;

  @NonNull
  public final Group dateGroup;

  @NonNull
  public final AppCompatTextView amountDescription;

  @NonNull
  public final AppCompatTextView amountTitle;

  @NonNull
  public final AppCompatTextView dateDescription;

  @NonNull
  public final AppCompatTextView dateTitle;

  private PeriodInvoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton plateHeaderButton, @NonNull MaterialDivider divider,
      @NonNull Group amountGroup, @NonNull Group dateGroup,
      @NonNull AppCompatTextView amountDescription, @NonNull AppCompatTextView amountTitle,
      @NonNull AppCompatTextView dateDescription, @NonNull AppCompatTextView dateTitle) {
    this.rootView = rootView;
    this.plateHeaderButton = plateHeaderButton;
    this.divider = divider;
    this.amountGroup = amountGroup;
    this.dateGroup = dateGroup;
    this.amountDescription = amountDescription;
    this.amountTitle = amountTitle;
    this.dateDescription = dateDescription;
    this.dateTitle = dateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it gets layout params suited to
    // that container. addView below attaches it only when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_period_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodInvoiceItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups follow field order, so when several ids are absent the earliest one is reported. For
    // example, if group_date and tv_date_title are both missing, the message names group_date.
    missingId: {
      id = R.id.btn_plate_header;
      MaterialButton plateHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (plateHeaderButton == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_amount;
      Group amountGroup = ViewBindings.findChildViewById(rootView, id);
      if (amountGroup == null) {
        break missingId;
      }

      id = R.id.group_date;
      Group dateGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.tv_amount_desc;
      AppCompatTextView amountDescription = ViewBindings.findChildViewById(rootView, id);
      if (amountDescription == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      AppCompatTextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_des;
      AppCompatTextView dateDescription = ViewBindings.findChildViewById(rootView, id);
      if (dateDescription == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      AppCompatTextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      // Every argument here is non-null because any null lookup has already left the block. The
      // cast requires a ConstraintLayout root.
      return new PeriodInvoiceItemBinding((ConstraintLayout) rootView, plateHeaderButton, divider,
          amountGroup, dateGroup, amountDescription, amountTitle, dateDescription, dateTitle);
    }
    // The resource name is resolved only on failure, so the successful path makes no Resources
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
