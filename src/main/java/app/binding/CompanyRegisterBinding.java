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

import x0.a_2;
import x0.b_2;

/**
 * Typed handles to fragment_company_register: the form's input layouts, consent container, upload
 * preview and action views. layoutUploadDocument is a nested binding for an included layout, not a
 * plain view.
 */
public final class CompanyRegisterBinding implements a_2 {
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

  @Override
  @NonNull
  public ConstraintLayout a() {
    return rootView;
  }

  @NonNull
  public static CompanyRegisterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Sixteen lookups run in field order. The first null breaks out with id left on that view, so
    // the exception names only the first missing one; once that view is added, the next missing
    // one shows.
    missingId: {
      id = R.ViewIds.barrier_email_top;
      Barrier barrierEmailTop = (Barrier) b_2.a(rootView, id);
      if (barrierEmailTop == null) {
        break missingId;
      }

      id = R.ViewIds.btn_continue;
      MaterialButton btnContinue = (MaterialButton) b_2.a(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.container_fields;
      ConstraintLayout containerFields = (ConstraintLayout) b_2.a(rootView, id);
      if (containerFields == null) {
        break missingId;
      }

      id = R.ViewIds.container_required_consents;
      LinearLayout containerRequiredConsents = (LinearLayout) b_2.a(rootView, id);
      if (containerRequiredConsents == null) {
        break missingId;
      }

      id = R.ViewIds.layout_upload_document;
      // The included layout's root is fetched untyped, then handed to DocumentPreviewBinding.bind,
      // which checks its own children.
      View layoutUploadDocument = b_2.a(rootView, id);
      if (layoutUploadDocument == null) {
        break missingId;
      }
      // A view missing inside the include throws from DocumentPreviewBinding.bind with that view's
      // id, before any field below is checked.
      DocumentPreviewBinding binding_layoutUploadDocument = DocumentPreviewBinding.bind(layoutUploadDocument);

      id = R.ViewIds.til_city;
      // Each cast below throws ClassCastException, not the missing-view exception, when a view
      // with the right id has another type.
      CustomTextInputLayout tilCity = (CustomTextInputLayout) b_2.a(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.ViewIds.til_company_type;
      CustomTextInputLayout tilCompanyType = (CustomTextInputLayout) b_2.a(rootView, id);
      if (tilCompanyType == null) {
        break missingId;
      }

      id = R.ViewIds.til_corporate_name;
      CustomTextInputLayout tilCorporateName = (CustomTextInputLayout) b_2.a(rootView, id);
      if (tilCorporateName == null) {
        break missingId;
      }

      id = R.ViewIds.til_district;
      CustomTextInputLayout tilDistrict = (CustomTextInputLayout) b_2.a(rootView, id);
      if (tilDistrict == null) {
        break missingId;
      }

      id = R.ViewIds.til_explicit_address;
      CustomTextInputLayout tilExplicitAddress = (CustomTextInputLayout) b_2.a(rootView, id);
      if (tilExplicitAddress == null) {
        break missingId;
      }

      id = R.ViewIds.til_invoice_email_address;
      CustomTextInputLayout tilInvoiceEmailAddress = (CustomTextInputLayout) b_2.a(rootView, id);
      if (tilInvoiceEmailAddress == null) {
        break missingId;
      }

      id = R.ViewIds.til_tax_office;
      CustomTextInputLayout tilTaxOffice = (CustomTextInputLayout) b_2.a(rootView, id);
      if (tilTaxOffice == null) {
        break missingId;
      }

      id = R.ViewIds.til_tax_office_city;
      CustomTextInputLayout tilTaxOfficeCity = (CustomTextInputLayout) b_2.a(rootView, id);
      if (tilTaxOfficeCity == null) {
        break missingId;
      }

      id = R.ViewIds.til_tc;
      CustomTextInputLayout tilTc = (CustomTextInputLayout) b_2.a(rootView, id);
      if (tilTc == null) {
        break missingId;
      }

      id = R.ViewIds.til_vkn;
      CustomTextInputLayout tilVkn = (CustomTextInputLayout) b_2.a(rootView, id);
      if (tilVkn == null) {
        break missingId;
      }

      id = R.ViewIds.tv_company_delete;
      MaterialTextView tvCompanyDelete = (MaterialTextView) b_2.a(rootView, id);
      if (tvCompanyDelete == null) {
        break missingId;
      }

      id = R.ViewIds.tv_company_sign_upload;
      AppCompatTextView tvCompanySignUpload = (AppCompatTextView) b_2.a(rootView, id);
      if (tvCompanySignUpload == null) {
        break missingId;
      }

      id = R.ViewIds.tv_info;
      // tvInfo is an ImageView despite its tv prefix; the layout must declare an ImageView or
      // subclass under tv_info.
      ImageView tvInfo = (ImageView) b_2.a(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_invoice_text;
      MaterialTextView tvInvoiceText = (MaterialTextView) b_2.a(rootView, id);
      if (tvInvoiceText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_new_company_text;
      MaterialTextView tvNewCompanyText = (MaterialTextView) b_2.a(rootView, id);
      if (tvNewCompanyText == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout; containerFields is a separate nested
      // ConstraintLayout looked up by id.
      return new CompanyRegisterBinding((ConstraintLayout) rootView, barrierEmailTop, btnContinue,
          containerFields, containerRequiredConsents, binding_layoutUploadDocument, tilCity,
          tilCompanyType, tilCorporateName, tilDistrict, tilExplicitAddress,
          tilInvoiceEmailAddress, tilTaxOffice, tilTaxOfficeCity, tilTc, tilVkn, tvCompanyDelete,
          tvCompanySignUpload, tvInfo, tvInvoiceText, tvNewCompanyText);
    }
    // Reached only through a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CompanyRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied; pass a parent to the
    // three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the inflated root; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_company_register, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
