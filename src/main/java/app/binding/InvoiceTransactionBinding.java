/*
 * Binds the fragment_invoice_transaction layout to fifteen typed child fields plus its
 * ConstraintLayout root. The inflate overloads build the view tree and hand its root to bind. bind
 * finds each child by id in a fixed order, then either returns a complete binding or throws on the
 * first absent view. All fields are final and set once in the private constructor, so a binding
 * either holds all fifteen views or is never created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InvoiceTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialButton showButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final MaterialDivider divider;

  /**
   * A ConstraintLayout Group found by id like any other child. This class only stores it, and any
   * visibility change on the grouped views is left to the caller.
   */
  @NonNull
  public final Group billNoGroup;

  @NonNull
  public final Group dateGroup;

  /**
   * The close button's id name is also looked up in ItemListBinding. Each binding searches only
   * beneath its own root, so the two lookups never see each other's view.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Space space;

  @NonNull
  public final MaterialTextView billNoDesText;

  @NonNull
  public final MaterialTextView billNoTitleText;

  @NonNull
  public final MaterialTextView dateDesText;

  @NonNull
  public final MaterialTextView dateTitleText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView invoiceTotalText;

  @NonNull
  public final MaterialTextView shareHistoryText;

  /**
   * The parameters are assigned by position. The seven MaterialTextView parameters share a type,
   * so passing two of them in swapped order still compiles but fills the wrong fields. The call in
   * bind must follow this order.
   */
  private InvoiceTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton shareButton, @NonNull MaterialButton showButton,
      @NonNull LinearLayout buttonContainer, @NonNull MaterialDivider divider,
      @NonNull Group billNoGroup, @NonNull Group dateGroup, @NonNull ImageButton closeButton,
      @NonNull Space space, @NonNull MaterialTextView billNoDesText,
      @NonNull MaterialTextView billNoTitleText, @NonNull MaterialTextView dateDesText,
      @NonNull MaterialTextView dateTitleText, @NonNull MaterialTextView descriptionText,
      @NonNull MaterialTextView invoiceTotalText, @NonNull MaterialTextView shareHistoryText) {
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.showButton = showButton;
    this.buttonContainer = buttonContainer;
    this.divider = divider;
    this.billNoGroup = billNoGroup;
    this.dateGroup = dateGroup;
    this.closeButton = closeButton;
    this.space = space;
    this.billNoDesText = billNoDesText;
    this.billNoTitleText = billNoTitleText;
    this.dateDesText = dateDesText;
    this.dateTitleText = dateTitleText;
    this.descriptionText = descriptionText;
    this.invoiceTotalText = invoiceTotalText;
    this.shareHistoryText = shareHistoryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. The caller must place getRoot() into
   * a view hierarchy itself.
   */
  @NonNull
  public static InvoiceTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent without
    // adding the root to it. Inflating with true would return the parent instead of the layout
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_invoice_transaction, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws NullPointerException.
    // A non-null parent is therefore required whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_share;
      // The lookup searches beneath rootView. A view found with the right id but the wrong class
      // throws ClassCastException at this cast rather than reaching the null check.
      MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.btn_show;
      MaterialButton showButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.container_button;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_bill_no;
      Group billNoGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (billNoGroup == null) {
        break missingId;
      }

      id = R.id.group_date;
      Group dateGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.iv_close_bottom_sheet;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_bill_no_des;
      MaterialTextView billNoDesText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (billNoDesText == null) {
        break missingId;
      }

      id = R.id.tv_bill_no_title;
      MaterialTextView billNoTitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (billNoTitleText == null) {
        break missingId;
      }

      id = R.id.tv_date_des;
      MaterialTextView dateDesText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDesText == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      MaterialTextView dateTitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTitleText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_invoice_total;
      MaterialTextView invoiceTotalText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (invoiceTotalText == null) {
        break missingId;
      }

      id = R.id.tv_share_history;
      MaterialTextView shareHistoryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareHistoryText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root cast still throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new InvoiceTransactionBinding((ConstraintLayout) rootView, shareButton, showButton,
          buttonContainer, divider, billNoGroup, dateGroup, closeButton, space, billNoDesText,
          billNoTitleText, dateDesText, dateTitleText, descriptionText, invoiceTotalText,
          shareHistoryText);
    }
    // Resources.getResourceName returns the full package:type/entry name. If the second lookup
    // fails, for example, the message ends with id/btn_show rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
