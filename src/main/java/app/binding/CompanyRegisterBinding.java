/*
 * Binds the views of the fragment_company_register layout into one object that holds a final field
 * for each view, so callers reach inputs, buttons and containers without repeated lookups. Both
 * inflate overloads build the view tree and hand its root to bind. bind looks up each required
 * child by ID in a fixed order, casts it to its field's type and passes the results to the private
 * constructor. The included upload-document section is wrapped in its own DocumentPreviewBinding
 * rather than exposed as a plain view. If any lookup returns null, bind stops at that ID and
 * throws, so a returned instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.utils.CustomTextInputLayout;

import tr.com.opet.otobilim.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompanyRegisterBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached only through getRoot, which fulfils the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierEmailTop;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout containerFields;

  @NonNull
  public final LinearLayout containerRequiredConsents;

  /**
   * Child binding for the included section found at layout_upload_document; the inner views of
   * that section are reached through this field.
   */
  @NonNull
  public final DocumentPreviewBinding layoutUploadDocument;

  @NonNull
  public final CustomTextInputLayout tilCity;

  @NonNull
  public final CustomTextInputLayout tilCompanyType;

  @NonNull
  public final CustomTextInputLayout tilCorporateName;

  @NonNull
  public final CustomTextInputLayout tilDistrict;

  @NonNull
  public final CustomTextInputLayout tilExplicitAddress;

  @NonNull
  public final CustomTextInputLayout tilInvoiceEmailAddress;

  @NonNull
  public final CustomTextInputLayout tilTaxOffice;

  @NonNull
  public final CustomTextInputLayout tilTaxOfficeCity;

  @NonNull
  public final CustomTextInputLayout tilTc;

  @NonNull
  public final CustomTextInputLayout tilVkn;

  @NonNull
  public final MaterialTextView tvCompanyDelete;

  @NonNull
  public final AppCompatTextView tvCompanySignUpload;

  @NonNull
  public final ImageView tvInfo;

  @NonNull
  public final MaterialTextView tvInvoiceText;

  @NonNull
  public final MaterialTextView tvNewCompanyText;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. It stores each reference
   * as given and does no checks of its own.
   */
  private CompanyRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEmailTop, @NonNull MaterialButton btnContinue,
      @NonNull ConstraintLayout containerFields,
      @NonNull LinearLayout containerRequiredConsents,
      @NonNull DocumentPreviewBinding layoutUploadDocument, @NonNull CustomTextInputLayout tilCity,
      @NonNull CustomTextInputLayout tilCompanyType,
      @NonNull CustomTextInputLayout tilCorporateName,
      @NonNull CustomTextInputLayout tilDistrict,
      @NonNull CustomTextInputLayout tilExplicitAddress,
      @NonNull CustomTextInputLayout tilInvoiceEmailAddress,
      @NonNull CustomTextInputLayout tilTaxOffice,
      @NonNull CustomTextInputLayout tilTaxOfficeCity, @NonNull CustomTextInputLayout tilTc,
      @NonNull CustomTextInputLayout tilVkn, @NonNull MaterialTextView tvCompanyDelete,
      @NonNull AppCompatTextView tvCompanySignUpload, @NonNull ImageView tvInfo,
      @NonNull MaterialTextView tvInvoiceText, @NonNull MaterialTextView tvNewCompanyText) {
    this.rootView = rootView;
    this.barrierEmailTop = barrierEmailTop;
    this.btnContinue = btnContinue;
    this.containerFields = containerFields;
    this.containerRequiredConsents = containerRequiredConsents;
    this.layoutUploadDocument = layoutUploadDocument;
    this.tilCity = tilCity;
    this.tilCompanyType = tilCompanyType;
    this.tilCorporateName = tilCorporateName;
    this.tilDistrict = tilDistrict;
    this.tilExplicitAddress = tilExplicitAddress;
    this.tilInvoiceEmailAddress = tilInvoiceEmailAddress;
    this.tilTaxOffice = tilTaxOffice;
    this.tilTaxOfficeCity = tilTaxOfficeCity;
    this.tilTc = tilTc;
    this.tilVkn = tilVkn;
    this.tvCompanyDelete = tvCompanyDelete;
    this.tvCompanySignUpload = tvCompanySignUpload;
    this.tvInfo = tvInfo;
    this.tvInvoiceText = tvInvoiceText;
    this.tvNewCompanyText = tvNewCompanyText;
  }

  /**
   * Returns the layout's top ConstraintLayout, the view to place in a window or a parent
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the ConstraintLayout at the top of fragment_company_register; each child is
   * searched for under it and cast to the type its field declares.
   */
  @NonNull
  public static CompanyRegisterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID being searched for,
    // which skips the return and lands on the throw after the block.
    missingId: {
      id = R.id.barrier_email_top;
      Barrier barrierEmailTop = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierEmailTop == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.container_fields;
      ConstraintLayout containerFields = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFields == null) {
        break missingId;
      }

      id = R.id.container_required_consents;
      LinearLayout containerRequiredConsents = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerRequiredConsents == null) {
        break missingId;
      }

      // Found as a plain View because it is not stored directly; it is handed to
      // DocumentPreviewBinding.bind on the next line.
      id = R.id.layout_upload_document;
      View layoutUploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadDocument == null) {
        break missingId;
      }
      // Wraps the found view so the children of the included section are reached through
      // layoutUploadDocument.
      DocumentPreviewBinding binding_layoutUploadDocument = DocumentPreviewBinding.bind(layoutUploadDocument);

      id = R.id.til_city;
      CustomTextInputLayout tilCity = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_company_type;
      CustomTextInputLayout tilCompanyType = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCompanyType == null) {
        break missingId;
      }

      id = R.id.til_corporate_name;
      CustomTextInputLayout tilCorporateName = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCorporateName == null) {
        break missingId;
      }

      id = R.id.til_district;
      CustomTextInputLayout tilDistrict = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilDistrict == null) {
        break missingId;
      }

      id = R.id.til_explicit_address;
      CustomTextInputLayout tilExplicitAddress = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilExplicitAddress == null) {
        break missingId;
      }

      id = R.id.til_invoice_email_address;
      CustomTextInputLayout tilInvoiceEmailAddress = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilInvoiceEmailAddress == null) {
        break missingId;
      }

      id = R.id.til_tax_office;
      CustomTextInputLayout tilTaxOffice = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilTaxOffice == null) {
        break missingId;
      }

      id = R.id.til_tax_office_city;
      CustomTextInputLayout tilTaxOfficeCity = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilTaxOfficeCity == null) {
        break missingId;
      }

      id = R.id.til_tc;
      CustomTextInputLayout tilTc = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilTc == null) {
        break missingId;
      }

      id = R.id.til_vkn;
      CustomTextInputLayout tilVkn = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilVkn == null) {
        break missingId;
      }

      id = R.id.tv_company_delete;
      MaterialTextView tvCompanyDelete = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyDelete == null) {
        break missingId;
      }

      id = R.id.tv_company_sign_upload;
      AppCompatTextView tvCompanySignUpload = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompanySignUpload == null) {
        break missingId;
      }

      // The cast is to ImageView, so the layout view with this ID must be an ImageView or a
      // subclass of it, or a ClassCastException is thrown.
      id = R.id.tv_info;
      ImageView tvInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_invoice_text;
      MaterialTextView tvInvoiceText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceText == null) {
        break missingId;
      }

      id = R.id.tv_new_company_text;
      MaterialTextView tvNewCompanyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewCompanyText == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast to ConstraintLayout
      // here, so a root of another type fails at this point and not earlier.
      return new CompanyRegisterBinding((ConstraintLayout) rootView, barrierEmailTop, btnContinue,
          containerFields, containerRequiredConsents, binding_layoutUploadDocument, tilCity,
          tilCompanyType, tilCorporateName, tilDistrict, tilExplicitAddress,
          tilInvoiceEmailAddress, tilTaxOffice, tilTaxOfficeCity, tilTc, tilVkn, tvCompanyDelete,
          tvCompanySignUpload, tvInfo, tvInvoiceText, tvNewCompanyText);
    }
    // Turns the numeric ID left by the failed lookup into its resource name in package:id/name
    // form. For example, a missing btn_continue is reported by that entry name and not by a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and false, so the root's layout parameters are not resolved against any
   * parent.
   */
  @NonNull
  public static CompanyRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, so parent only supplies layout parameters. The root is
   * added to parent here when attachToParent is true, and the tree is bound after that, so a
   * missing view throws after the root has already been attached.
   */
  @NonNull
  public static CompanyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_company_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
