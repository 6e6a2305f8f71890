/*
 * Exposes eleven typed views of the invoice item layout: a Barrier, three Groups, a checkbox, an
 * image button and five text views. inflate() builds the layout and passes its root to bind().
 * bind() finds every child by id and either returns a complete binding or throws naming the first
 * missing id. The root must be a ConstraintLayout, which is also what getRoot() returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class InvoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and the three Group fields are ConstraintLayout helpers rather than visible content.
   * Setting visibility on a Group applies it to the views that group references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatCheckBox invoiceCheckBox;

  @NonNull
  public final Group dateGroup;

  @NonNull
  public final Group endGroup;

  @NonNull
  public final Group invoiceGroup;

  /**
   * Found under iv_next, though its type is an image button rather than an image view.
   */
  @NonNull
  public final AppCompatImageButton ivNext;

  /**
   * Found under tv_bill_no_des; dateDescText likewise comes from tv_date_des.
   */
  @NonNull
  public final MaterialTextView billNoDescText;

  @NonNull
  public final MaterialTextView billNoTitleText;

  @NonNull
  public final MaterialTextView dateDescText;

  @NonNull
  public final MaterialTextView dateTitleText;

  @NonNull
  public final MaterialTextView invoiceTotalText;

  private InvoiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatCheckBox invoiceCheckBox, @NonNull Group dateGroup, @NonNull Group endGroup,
      @NonNull Group invoiceGroup, @NonNull AppCompatImageButton nextButton,
      @NonNull MaterialTextView billNoDescText, @NonNull MaterialTextView billNoTitleText,
      @NonNull MaterialTextView dateDescText, @NonNull MaterialTextView dateTitleText,
      @NonNull MaterialTextView invoiceTotalText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.invoiceCheckBox = invoiceCheckBox;
    this.dateGroup = dateGroup;
    this.endGroup = endGroup;
    this.invoiceGroup = invoiceGroup;
    this.ivNext = nextButton;
    this.billNoDescText = billNoDescText;
    this.billNoTitleText = billNoTitleText;
    this.dateDescText = dateDescText;
    this.dateTitleText = dateTitleText;
    this.invoiceTotalText = invoiceTotalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so callers must always state the parent and whether to
   * attach. The layout is inflated with attach set to false, so parent only supplies layout
   * params. When attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The eleven lookups run in field order, and the first null breaks here with id still holding
    // its id. For example, if barrier and cb_invoice are found but group_date is absent, the
    // message names group_date and no later child is searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cb_invoice;
      AppCompatCheckBox invoiceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCheckBox == null) {
        break missingId;
      }

      id = R.id.group_date;
      Group dateGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.group_end;
      Group endGroup = ViewBindings.findChildViewById(rootView, id);
      if (endGroup == null) {
        break missingId;
      }

      id = R.id.group_invoice;
      Group invoiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoiceGroup == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tv_bill_no_des;
      MaterialTextView billNoDescText = ViewBindings.findChildViewById(rootView, id);
      if (billNoDescText == null) {
        break missingId;
      }

      id = R.id.tv_bill_no_title;
      MaterialTextView billNoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (billNoTitleText == null) {
        break missingId;
      }

      id = R.id.tv_date_des;
      MaterialTextView dateDescText = ViewBindings.findChildViewById(rootView, id);
      if (dateDescText == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      MaterialTextView dateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleText == null) {
        break missingId;
      }

      id = R.id.tv_invoice_total;
      MaterialTextView invoiceTotalText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTotalText == null) {
        break missingId;
      }

      // Reached only when all eleven views exist; the cast then throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new InvoiceItemBinding((ConstraintLayout) rootView, barrier, invoiceCheckBox, dateGroup,
          endGroup, invoiceGroup, nextButton, billNoDescText, billNoTitleText, dateDescText,
          dateTitleText, invoiceTotalText);
    }
    // Converts the integer id to its package:type/entry name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
