/*
 * Runs the company add and update form. Arguments choose corporate or individual mode and an add
 * or update process; setupViews sets visibility by mode, wires the pickers, validators and
 * buttons, and calls onClose to load cities and consent texts into the CompanyController. Picking
 * a city or a tax office city triggers fetches of districts or tax offices, which the controller
 * keeps; the four selected* fields hold the chosen items and are read by validateForm and both
 * submit paths. validateForm reruns after every field change and drives the continue button. In
 * add mode the button opens a required consent and accepting it calls submitCompany, while update
 * mode calls updateCompanyRequest; both finish the activity with RESULT_OK on success.
 */
package com.norsavio.mobilx.ui.company.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.model.CreateCompanyRequest;
import com.norsavio.mobilx.model.GenericSearchItem;
import com.norsavio.mobilx.model.GetCitiesResponseItem;
import com.norsavio.mobilx.model.GetCompaniesResponse;
import com.norsavio.mobilx.model.GetConsentRequest;
import com.norsavio.mobilx.model.GetConsentResponse;
import com.norsavio.mobilx.model.GetDistrictsRequest;
import com.norsavio.mobilx.model.GetDistrictsResponseItem;
import com.norsavio.mobilx.model.GetTaxAdministrationsResponseItem;
import com.norsavio.mobilx.utils.AppExtensionsKt;
import com.norsavio.mobilx.utils.CustomTextInputLayout;
import com.norsavio.mobilx.utils.MobileUtils;
import com.norsavio.mobilx.utils.ValidatedInputLayout;

import ui.base.BaseFragment;

import app.binding.CompanyRegisterBinding;
import app.binding.DocumentPreviewBinding;
import app.binding.RequiredConsentBinding;

import app.clarification.ClarificationDetailFragment;

import app.ui.AlertDialogsKt;
import app.ui.DebouncedClickListener;
import app.ui.LocaleSettings;

import app.company.CompanyController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import filter.sheet.SearchBottomSheet;

import tr.com.opet.otobilim.R;

public final class CompanyRegisterFragment extends BaseFragment<CompanyController, CompanyRegisterBinding> {
   /**
    * Builds the fragment together with the argument bundle that setupViews and prefillFields read.
    */
   public static final CompanyRegisterFragment.Factory Companion = new CompanyRegisterFragment.Factory((DefaultConstructorMarker)null);
   /**
    * Not assigned in this class, yet setupViews and CreateCompanySuccessCallback read it through
    * getPrefs, so it has to be set before the view is set up.
    */
   public SharedPreferences prefs;
   /**
    * Null until a pick or prefillFields sets it; validateForm shows a blank error while null, and
    * both submit paths dereference it without a check.
    */
   private GenericSearchItem selectedCity;
   /**
    * Same rule as selectedCity: null until picked or prefilled, and required non-null by
    * submitCompany and updateCompanyRequest.
    */
   private GenericSearchItem selectedDistrict;
   /**
    * Its id is matched against the loaded tax office list to find the administration number that
    * the requests send.
    */
   private GenericSearchItem selectedTaxOffice;
   /**
    * When built by the picker its id is a city code, not a city id; only its name is read later,
    * for picker matching and for the tax office fetch.
    */
   private GenericSearchItem selectedTaxOfficeCity;
   private final String defaultCode;
   /**
    * Chosen from the is_corporate argument; it picks the tax-number rule, sends companyType 0 for
    * corporate and 1 otherwise, and drops tckn from requests when true.
    */
   private boolean isCorporate;
   /**
    * Comes from the SEL_COMPANY_CUSTOMER_ID preference, 0 when the key is absent; it identifies
    * the company for update and delete.
    */
   private int customerId;
   /**
    * Compared with "PROCESS_TYPE_ADD" and "PROCESS_TYPE_UPDATE"; String.valueOf turns a missing
    * argument into the text "null", which matches neither mode.
    */
   private String processType;
   /**
    * Registered in the constructor because the Activity Result API needs registration before the
    * fragment is created; each result is handed to onDocumentPicked.
    */
   private ActivityResultLauncher documentPickerLauncher;

   public CompanyRegisterFragment() {
      this.defaultCode = "1";
      ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> access$onDocumentPicked(this, (ActivityResult)result));
      this.documentPickerLauncher = launcher;
   }

   /**
    * The static helpers from here to onDocumentPicked let the callback classes in this package
    * read and set the private selections and call private methods; each one only forwards.
    */
   public static final void access$requestDistricts(CompanyRegisterFragment fragment, String cityName) {
      fragment.loadDistricts(cityName);
   }

   public static final GenericSearchItem access$getSelectedCity$p(CompanyRegisterFragment fragment) {
      return fragment.selectedCity;
   }

   public static final GenericSearchItem access$getSelectedDistrict$p(CompanyRegisterFragment fragment) {
      return fragment.selectedDistrict;
   }

   public static final GenericSearchItem access$getSelectedTaxOffice$p(CompanyRegisterFragment fragment) {
      return fragment.selectedTaxOffice;
   }

   public static final GenericSearchItem access$getSelectedTaxOfficeCity$p(CompanyRegisterFragment fragment) {
      return fragment.selectedTaxOfficeCity;
   }

   public static final void access$requestTaxOffices(CompanyRegisterFragment fragment, String cityName) {
      fragment.loadTaxOffices(cityName);
   }

   public static final boolean access$isCorporate$p(CompanyRegisterFragment fragment) {
      return fragment.isCorporate;
   }

   public static final void access$pickDocument(CompanyRegisterFragment fragment) {
      fragment.launchDocumentPicker();
   }

   public static final void access$submitWithExtras(CompanyRegisterFragment fragment, List additionalConsentNames) {
      fragment.submitCompany(additionalConsentNames);
   }

   public static final void access$setSelectedCity$p(CompanyRegisterFragment fragment, GenericSearchItem item) {
      fragment.selectedCity = item;
   }

   public static final void access$setSelectedDistrict$p(CompanyRegisterFragment fragment, GenericSearchItem item) {
      fragment.selectedDistrict = item;
   }

   public static final void access$setSelectedTaxOffice$p(CompanyRegisterFragment fragment, GenericSearchItem item) {
      fragment.selectedTaxOffice = item;
   }

   public static final void access$setSelectedTaxOfficeCity$p(CompanyRegisterFragment fragment, GenericSearchItem item) {
      fragment.selectedTaxOfficeCity = item;
   }

   public static final void access$updateCompany(CompanyRegisterFragment fragment) {
      fragment.updateCompanyRequest();
   }

   public static final boolean access$validateForm(CompanyRegisterFragment fragment, boolean showErrors) {
      return fragment.validateForm(showErrors);
   }

   public static final void access$onDeleteConfirmed(CompanyRegisterFragment fragment) {
      fragment.deleteCompany();
   }

   public static final void access$showRequiredConsents(CompanyRegisterFragment fragment) {
      fragment.addConsentViews();
   }

   public static void access$onDocumentPicked(CompanyRegisterFragment fragment, ActivityResult result) {
      onDocumentPicked(fragment, result);
   }

   public final SharedPreferences getPrefs() {
      return this.prefs;
   }

   @Override
   public CompanyRegisterBinding inflateBinding() {
      CompanyRegisterBinding binding = CompanyRegisterBinding.inflate(this.getLayoutInflater());
      return binding;
   }

   /**
    * Called from setupViews to start two asynchronous loads: the city list used by both city
    * pickers, and the consent set for the CreateCompany screen in the current locale. The consent
    * callback inflates the switch rows, so they appear only after that response arrives.
    */
   @Override
   public void onClose() {
      final class CitiesLoaded extends Lambda implements Function1 {
         CitiesLoaded() {
            super(1);
         }

         public final void onLoaded(List it) {
            // Stored in the controller so that CityClicked and TaxOfficeCityClicked can build
            // their lists from it later.
            CompanyRegisterFragment.this.getViewModel().setCities(it);
         }

         @Override
         public Object invoke(Object value) {
            this.onLoaded((List)value);
            return Unit.INSTANCE;
         }
      }
      this.getViewModel().fetchCities(new CitiesLoaded());
      final class ConsentLoaded extends Lambda implements Function1 {
         ConsentLoaded() {
            super(1);
         }

         public final void onLoaded(GetConsentResponse it) {
            CompanyRegisterFragment.this.getViewModel().getConsentItems();
            // Rows are added from the controller's stored consent list, so this has to run after
            // the response has been stored.
            CompanyRegisterFragment.access$showRequiredConsents(CompanyRegisterFragment.this);
         }

         @Override
         public Object invoke(Object value) {
            this.onLoaded((GetConsentResponse)value);
            return Unit.INSTANCE;
         }
      }
      this.getViewModel().fetchConsent(new GetConsentRequest(LocaleSettings.getCurrentLocale(), "CreateCompany"), new ConsentLoaded());
   }

   @Override
   public void setupListeners() {
   }

   @Override
   public Class getViewModelClass() {
      return CompanyController.class;
   }

   /**
    * Order matters here: visibility is set by mode before setupValidation, which gives tilTc a
    * validator only when it is visible, and the continue button is disabled before validation can
    * first enable it.
    */
   @Override
   protected void setupViews() {
      CompanyRegisterBinding binding = this.getBinding();
      ConstraintLayout uploadLayout = binding.layoutUploadDocument.getRoot();
      final class UploadDocumentClicked extends Lambda implements Function0 {
         UploadDocumentClicked() {
            super(0);
         }

         public final void run() {
            CompanyRegisterFragment.access$pickDocument(CompanyRegisterFragment.this);
         }

         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }
      }
      AppExtensionsKt.setSafeOnClickListener(uploadLayout, new UploadDocumentClicked());
      // Update and delete both use this id, so a missing preference sends 0.
      this.customerId = this.getPrefs().getInt("SEL_COMPANY_CUSTOMER_ID", 0);
      this.isCorporate = this.requireArguments().getBoolean("is_corporate");
      this.processType = String.valueOf(this.requireArguments().getString("process_type"));
      // The email field starts from the user's stored address; a missing key gives an empty field.
      String email = this.getPrefs().getString("USER_EMAIL", "");
      binding.tilInvoiceEmailAddress.setText(String.valueOf(email));
      // A corporate add hides the TC field. Every other case
      // shows it with the private tax number hint. Corporate updates get their final layout from
      // prefillFields.
      if (this.isCorporate) {
         if ("PROCESS_TYPE_ADD".equals(this.processType)) {
            binding.tilTc.setVisibility(View.GONE);
         } else {
            binding.tilTc.setVisibility(View.VISIBLE);
            binding.tilVkn.getBinding().inputLayout.setHint(this.getString(R.string.FleetManager_Hint_TaxNumber_Private));
         }
      } else {
         binding.tilTc.setVisibility(View.VISIBLE);
         binding.tilVkn.getBinding().inputLayout.setHint(this.getString(R.string.FleetManager_Hint_TaxNumber_Private));
      }

      // Update mode shows the company type read-only, hides consents and info, relabels the button
      // and loads the existing company.
      if ("PROCESS_TYPE_UPDATE".equals(this.processType)) {
         CustomTextInputLayout tilCompanyType = binding.tilCompanyType;
         tilCompanyType.setVisibility(View.VISIBLE);
         tilCompanyType.disableStyle();
         binding.tvCompanyDelete.setVisibility(View.GONE);
         binding.containerRequiredConsents.setVisibility(View.GONE);
         binding.btnContinue.setText(this.getText(R.string.Common_Button_Update));
         // Runs here, before onClose and setupValidation, but the posted prefill fires 100 ms
         // later on the main thread, after setupViews has finished.
         this.schedulePrefill();
         MaterialButton btnContinue = binding.btnContinue;
         final class UpdateClicked extends Lambda implements Function0 {
            UpdateClicked() {
               super(0);
            }

            public final void run() {
               CompanyRegisterFragment.access$updateCompany(CompanyRegisterFragment.this);
            }

            @Override
            public Object invoke() {
               this.run();
               return Unit.INSTANCE;
            }
         }
         // The add-mode click handler below is attached only for PROCESS_TYPE_ADD, so this is the
         // button's only click action in update mode.
         AppExtensionsKt.setSafeOnClickListener(btnContinue, new UpdateClicked());
         binding.tvInfo.setVisibility(View.GONE);
      } else {
         binding.tvCompanyDelete.setVisibility(View.GONE);
         binding.containerRequiredConsents.setVisibility(View.VISIBLE);
         binding.tvInfo.setVisibility(View.VISIBLE);
      }

      // The keyboard does not open by itself on entry.
      this.requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      this.onClose();
      this.setupValidation();
      // Stays disabled until a tax office city is picked; TaxOfficeCityPickedCallback enables it.
      binding.tilTaxOffice.disableStyle();
      EditText taxOfficeCityInput = binding.tilTaxOfficeCity.getBinding().etCustom;
      final class TaxOfficeCityClicked extends Lambda implements Function0 {
         TaxOfficeCityClicked() {
            super(0);
         }

         public final void run() {
            // The current pick is matched by name rather than id, because the items built below
            // use the city code as their id.
            String selectedName = null;
            if (CompanyRegisterFragment.access$getSelectedTaxOfficeCity$p(CompanyRegisterFragment.this) != null) {
               selectedName = CompanyRegisterFragment.access$getSelectedTaxOfficeCity$p(CompanyRegisterFragment.this).getName();
            }

            Iterable cities = CompanyRegisterFragment.this.getViewModel().getCities();
            Collection items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cities, 10));
            for (GetCitiesResponseItem city : (Iterable<GetCitiesResponseItem>)cities) {
               // parseInt throws NumberFormatException on a non-numeric code; the parsed code, not
               // the city id, becomes the item id.
               int code = Integer.parseInt(city.getCode());
               String name = city.getName();
               boolean isSelected = Objects.equals(city.getName(), selectedName);
               items.add(new GenericSearchItem(code, name, isSelected));
            }

            ArrayList list = new ArrayList<>(items);
            Context context = CompanyRegisterFragment.this.requireContext();
            String dialogTitle = CompanyRegisterFragment.this.getString(R.string.FleetManager_Label_SelectTaxAdministrationCity);
            String searchHint = CompanyRegisterFragment.this.getString(R.string.FleetManager_Label_SearchTaxAdministrationCity);
            SearchBottomSheet picker = new SearchBottomSheet(context, list, dialogTitle, searchHint, null, false, null, null, null, null, null, null, 4080, null);
            // The callback stores the pick, fetches that city's tax offices and clears the old tax
            // office text.
            picker.listenItemSelected(new TaxOfficeCityPickedCallback(CompanyRegisterFragment.this, binding));
            picker.show();
         }

         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }
      }
      AppExtensionsKt.setSafeOnClickListener(taxOfficeCityInput, new TaxOfficeCityClicked());
      EditText taxOfficeInput = binding.tilTaxOffice.getBinding().etCustom;
      final class TaxOfficeClicked extends Lambda implements Function0 {
         TaxOfficeClicked() {
            super(0);
         }

         public final void run() {
            int selectedTaxOfficeId;
            // With no earlier pick the id is 0, so an item is pre-marked only if its own id is 0.
            if (CompanyRegisterFragment.access$getSelectedTaxOffice$p(CompanyRegisterFragment.this) != null) {
               selectedTaxOfficeId = CompanyRegisterFragment.access$getSelectedTaxOffice$p(CompanyRegisterFragment.this).getId();
            } else {
               selectedTaxOfficeId = 0;
            }

            // Tax offices are listed per city, so without a tax office city the field shows an
            // error and no picker opens.
            if (CompanyRegisterFragment.access$getSelectedTaxOfficeCity$p(CompanyRegisterFragment.this) == null) {
               ValidatedInputLayout tilTaxOfficeCity = binding.tilTaxOfficeCity;
               String error = CompanyRegisterFragment.this.getString(R.string.Error_Common_CanNotBlank);
               tilTaxOfficeCity.showError(error);
               return;
            }

            // Items come from whatever list the controller holds at the moment of the tap.
            Iterable taxOffices = CompanyRegisterFragment.this.getViewModel().getTaxOffices();
            Collection items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taxOffices, 10));
            for (GetTaxAdministrationsResponseItem taxOffice : (Iterable<GetTaxAdministrationsResponseItem>)taxOffices) {
               int id = taxOffice.getId();
               // Names are shown through toLowerWords, and TaxOfficePickedCallback applies it
               // again to the picked name before writing the field.
               String name = AppExtensionsKt.toLowerWords(taxOffice.getName());
               boolean isSelected = taxOffice.getId() == selectedTaxOfficeId;
               items.add(new GenericSearchItem(id, name, isSelected));
            }

            ArrayList list = new ArrayList<>(items);
            Context context = CompanyRegisterFragment.this.requireContext();
            String dialogTitle = CompanyRegisterFragment.this.getString(R.string.FleetManager_Label_SelectTaxAdministration);
            String searchHint = CompanyRegisterFragment.this.getString(R.string.FleetManager_Label_SearchTaxAdministration);
            SearchBottomSheet picker = new SearchBottomSheet(context, list, dialogTitle, searchHint, null, false, null, null, null, null, null, null, 4080, null);
            picker.listenItemSelected(new TaxOfficePickedCallback(CompanyRegisterFragment.this, binding));
            picker.show();
         }

         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }
      }
      AppExtensionsKt.setSafeOnClickListener(taxOfficeInput, new TaxOfficeClicked());
      // Stays disabled until a city is picked; CityPickedCallback enables it.
      binding.tilDistrict.disableStyle();
      EditText cityInput = binding.tilCity.getBinding().etCustom;
      final class CityClicked extends Lambda implements Function0 {
         CityClicked() {
            super(0);
         }

         public final void run() {
            int selectedId;
            // The province picker matches the current pick by id, unlike the tax office city
            // picker, which matches by name.
            if (CompanyRegisterFragment.access$getSelectedCity$p(CompanyRegisterFragment.this) != null) {
               selectedId = CompanyRegisterFragment.access$getSelectedCity$p(CompanyRegisterFragment.this).getId();
            } else {
               selectedId = 0;
            }

            Iterable cities = CompanyRegisterFragment.this.getViewModel().getCities();
            Collection items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cities, 10));
            for (GetCitiesResponseItem city : (Iterable<GetCitiesResponseItem>)cities) {
               int id = city.getId();
               String name = city.getName();
               boolean isSelected = city.getId() == selectedId;
               items.add(new GenericSearchItem(id, name, isSelected));
            }

            ArrayList list = new ArrayList<>(items);
            Context context = CompanyRegisterFragment.this.requireContext();
            String dialogTitle = CompanyRegisterFragment.this.getString(R.string.Common_Hint_SelectProvince);
            String searchHint = CompanyRegisterFragment.this.getString(R.string.Common_Hint_SearchProvince);
            SearchBottomSheet picker = new SearchBottomSheet(context, list, dialogTitle, searchHint, null, false, null, null, null, null, null, null, 4080, null);
            picker.listenItemSelected(new CityPickedCallback(CompanyRegisterFragment.this, binding));
            picker.show();
         }

         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }
      }
      AppExtensionsKt.setSafeOnClickListener(cityInput, new CityClicked());
      EditText districtInput = binding.tilDistrict.getBinding().etCustom;
      final class DistrictClicked extends Lambda implements Function0 {
         DistrictClicked() {
            super(0);
         }

         public final void run() {
            int selectedDistrictId;
            if (CompanyRegisterFragment.access$getSelectedDistrict$p(CompanyRegisterFragment.this) != null) {
               selectedDistrictId = CompanyRegisterFragment.access$getSelectedDistrict$p(CompanyRegisterFragment.this).getId();
            } else {
               selectedDistrictId = 0;
            }

            // Districts are fetched per city, so without a city the city field shows an error and
            // no picker opens.
            if (CompanyRegisterFragment.access$getSelectedCity$p(CompanyRegisterFragment.this) == null) {
               ValidatedInputLayout tilCity = binding.tilCity;
               String error = CompanyRegisterFragment.this.getString(R.string.Error_Common_CanNotBlank);
               tilCity.showError(error);
               return;
            }

            // Items come from whatever district list the controller holds when the user taps.
            Iterable districts = CompanyRegisterFragment.this.getViewModel().getDistricts();
            Collection items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(districts, 10));
            for (GetDistrictsResponseItem district : (Iterable<GetDistrictsResponseItem>)districts) {
               int id = district.getId();
               String name = district.getName();
               boolean isSelected = district.getId() == selectedDistrictId;
               items.add(new GenericSearchItem(id, name, isSelected));
            }

            ArrayList list = new ArrayList<>(items);
            Context context = CompanyRegisterFragment.this.requireContext();
            String dialogTitle = CompanyRegisterFragment.this.getString(R.string.Common_Hint_SelectDistrict);
            String searchHint = CompanyRegisterFragment.this.getString(R.string.Common_Hint_SearchDistrict);
            SearchBottomSheet picker = new SearchBottomSheet(context, list, dialogTitle, searchHint, null, false, null, null, null, null, null, null, 4080, null);
            picker.listenItemSelected(new DistrictPickedCallback(CompanyRegisterFragment.this, binding));
            picker.show();
         }

         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }
      }
      AppExtensionsKt.setSafeOnClickListener(districtInput, new DistrictClicked());
      MaterialButton btnContinue = binding.btnContinue;
      // Starts disabled; validateForm turns it on once every check passes.
      AppExtensionsKt.disableButton(btnContinue);
      if ("PROCESS_TYPE_ADD".equals(this.processType)) {
         MaterialButton addButton = binding.btnContinue;
         final class ContinueClicked extends Lambda implements Function0 {
            ContinueClicked() {
               super(0);
            }

            public final void run() {
               // Passing true also paints blank errors on any empty picker, so a tap with missing
               // picks shows what is missing and stops here.
               if (CompanyRegisterFragment.access$validateForm(CompanyRegisterFragment.this, true)) {
                  Iterator iterator = CompanyRegisterFragment.this.getViewModel().getConsentItems().iterator();
                  GetConsentResponse.ConsentItem item;
                  // first required consent that has no switch on the form
                  do {
                     if (!iterator.hasNext()) {
                        // Reached when the loaded consents contain no required item without a
                        // switch, so add cannot go on without one.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                     }

                     item = (GetConsentResponse.ConsentItem)iterator.next();
                  } while (!(item.isRequired() && !item.getVisibleSwitch()));

                  ClarificationDetailFragment.Companion companion = ClarificationDetailFragment.Companion;
                  // The selected consent opens as a register-page dialog; its handler,
                  // ConsentDialogCallback, submits the company with an empty extra list.
                  ClarificationDetailFragment detail = companion.newInstance(item, false, "REGISTER_PAGE");
                  CompanyRegisterFragment fragment = CompanyRegisterFragment.this;
                  detail.setButtonClickHandler(new ConsentDialogCallback(fragment));
                  // Shown with the child fragment manager, so the dialog belongs to this fragment.
                  detail.show(fragment.getChildFragmentManager(), companion.getTag());
               }
            }

            @Override
            public Object invoke() {
               this.run();
               return Unit.INSTANCE;
            }
         }
         AppExtensionsKt.setSafeOnClickListener(addButton, new ContinueClicked());
      }

      MaterialTextView tvCompanyDelete = binding.tvCompanyDelete;
      final class DeleteClicked extends Lambda implements Function0 {
         DeleteClicked() {
            super(0);
         }

         public final void run() {
            Context context = CompanyRegisterFragment.this.requireContext();
            String subtitle = CompanyRegisterFragment.this.getString(R.string.Common_Alert_DeleteCompanyDescription);
            // Asks for confirmation in a bottom sheet; confirming runs DeleteCompanyAction, which
            // deletes by customerId.
            AlertDialogsKt.showBottomSheetAlert$default(context, 2, false, Boolean.FALSE, R.string.Profile_Alert_DeleteCompanyQuestion, subtitle, null, false, true, R.string.Common_Button_Confirm, R.string.Common_Button_Cancel, new DeleteCompanyAction(CompanyRegisterFragment.this), null, 2146, null);
         }

         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }
      }
      AppExtensionsKt.setSafeOnClickListener(tvCompanyDelete, new DeleteClicked());
   }

   /**
    * Inflates one switch row for each consent that is required and has a visible switch, the exact
    * set validateForm checks; required consents without a switch go through the continue dialog
    * instead. Rows are appended to the container, so each call adds a fresh set.
    */
   private final void addConsentViews() {
      for (GetConsentResponse.ConsentItem rc : (List<GetConsentResponse.ConsentItem>)this.getViewModel().getConsentItems()) {
         if (rc.isRequired() && rc.getVisibleSwitch()) {
            RequiredConsentBinding binding = RequiredConsentBinding.inflate(LayoutInflater.from(this.requireContext()), this.getBinding().containerRequiredConsents, false);
            // The short text is rendered as HTML with flag 0.
            binding.tvShortText.setText(HtmlCompat.fromHtml(rc.getShortText(), 0));
            // The switch is tagged with the item's required flag, which is always true here
            // because of the filter above.
            binding.switchAgreement.setTag(Boolean.valueOf(rc.isRequired()));
            MaterialTextView tvShortText = binding.tvShortText;
            // The consent title inside the short text becomes a debounced link that opens the full
            // text through ConsentDetailAction.
            AppExtensionsKt.linkify(tvShortText, new Pair(rc.getTitle(), new DebouncedClickListener(new ConsentDetailAction(rc, this, binding))));
            CompanyRegisterFragment fragment = this;
            // Each toggle writes the new state back to the consent item, so validateForm sees it
            // on its next run.
            binding.switchAgreement.setOnCheckedChangeListener((button, isChecked) -> onConsentCheckedChanged(rc, fragment, button, isChecked));
            this.getBinding().containerRequiredConsents.addView(binding.getRoot());
         }
      }
   }

   private static final void onConsentCheckedChanged(GetConsentResponse.ConsentItem rc, CompanyRegisterFragment fragment, CompoundButton button, boolean isChecked) {
      rc.setChecked(isChecked);
      // Mask 1 means no errors are shown; only the continue button state changes.
      validateForm$default(fragment, false, 1, null);
   }

   /**
    * Asynchronous: the result replaces the controller's district list, which DistrictClicked reads
    * on the next tap.
    */
   private final void loadDistricts(String cityName) {
      GetDistrictsRequest request = new GetDistrictsRequest(cityName);
      final class DistrictsLoaded extends Lambda implements Function1 {
         DistrictsLoaded() {
            super(1);
         }

         public final void onLoaded(List it) {
            CompanyRegisterFragment.this.getViewModel().setDistricts(it);
         }

         @Override
         public Object invoke(Object value) {
            this.onLoaded((List)value);
            return Unit.INSTANCE;
         }
      }
      this.getViewModel().fetchDistricts(request, new DistrictsLoaded());
   }

   private final void loadTaxOffices(String cityName) {
      // Tax offices are requested with the same request type as districts, holding only the city
      // name.
      GetDistrictsRequest request = new GetDistrictsRequest(cityName);
      final class TaxOfficesLoaded extends Lambda implements Function1 {
         TaxOfficesLoaded() {
            super(1);
         }

         public final void onLoaded(List it) {
            // The stored list feeds both the tax office picker and the administration-number
            // lookup in the two submit paths.
            CompanyRegisterFragment.this.getViewModel().setTaxOffices(it);
         }

         @Override
         public Object invoke(Object value) {
            this.onLoaded((List)value);
            return Unit.INSTANCE;
         }
      }
      this.getViewModel().fetchTaxOffices(request, new TaxOfficesLoaded());
   }

   private final void deleteCompany() {
      // Deletes by the stored customerId with a callback that does nothing, so this screen itself
      // does not react to the result.
      this.getViewModel().deleteCompany(this.customerId, NoOpAction.INSTANCE);
   }

   private final void launchDocumentPicker() {
      // Asks for openable PDF content through a chooser with an empty title; the result arrives in
      // onDocumentPicked.
      Intent intent = new Intent("android.intent.action.GET_CONTENT");
      intent.setType("application/pdf");
      intent.addCategory("android.intent.category.OPENABLE");
      this.documentPickerLauncher.launch(Intent.createChooser(intent, ""));
   }

   /**
    * Builds and sends the create request. The consent names sent are the code names of every
    * required consent, with or without a switch, followed by the extras passed in. selectedCity,
    * selectedDistrict and selectedTaxOffice must be non-null, and the selected tax office must be
    * in the loaded list, or this throws.
    */
   private final void submitCompany(List additionalRequest) {
      CompanyRegisterBinding binding = this.getBinding();
      Iterable consents = this.getViewModel().getConsentItems();
      ArrayList requiredConsents = new ArrayList<>();
      for (Object consent : consents) {
         if (((GetConsentResponse.ConsentItem)consent).isRequired()) {
            requiredConsents.add(consent);
         }
      }

      Collection codeNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(requiredConsents, 10));
      Iterator iterator = requiredConsents.iterator();
      while (iterator.hasNext()) {
         codeNames.add(((GetConsentResponse.ConsentItem)iterator.next()).getCodeName());
      }

      List consentNames = CollectionsKt.toMutableList(codeNames);
      consentNames.addAll((Collection)additionalRequest);
      int cityId = this.selectedCity.getId();
      // Uppercased in the locale from MobileUtils.getLocale, so letter mapping follows that locale
      // rather than the device default.
      String companyName = binding.tilCorporateName.getTrimmedText().toUpperCase(MobileUtils.getLocale());
      // 0 means corporate and 1 individual, the same mapping prefillFields uses to decide the TC
      // field.
      int companyType = !this.isCorporate ? 1 : 0;
      int districtId = this.selectedDistrict.getId();
      String fullAddress = binding.tilExplicitAddress.getTrimmedText();
      String email = binding.tilInvoiceEmailAddress.getTrimmedText();
      // The request carries the administration number, not the id; the loop finds the entry whose
      // id equals the selected one and sends the request from inside the loop.
      for (GetTaxAdministrationsResponseItem taxOffice : (List<GetTaxAdministrationsResponseItem>)this.getViewModel().getTaxOffices()) {
         if (taxOffice.getId() == this.selectedTaxOffice.getId()) {
            String taxAdministration = taxOffice.getNo();
            String tckn = this.isCorporate ? null : binding.tilTc.getTrimmedText();
            String vkn = binding.tilVkn.getTrimmedText();
            CreateCompanyRequest request = new CreateCompanyRequest(cityId, companyName, companyType, districtId, fullAddress, email, taxAdministration, tckn, vkn, consentNames);
            MaterialButton btnContinue = binding.btnContinue;
            // Disabled while the call runs; CreateCompanySuccessCallback enables it again.
            AppExtensionsKt.disableButton(btnContinue);
            this.getViewModel().registerCompany(request, new CreateCompanySuccessCallback(binding, this));
            return;
         }
      }

      // Reached only when no loaded tax office has the selected id, so nothing is sent.
      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }

   // Default-argument variant: bit 0 of mask set means showErrors = false.
   static boolean validateForm$default(CompanyRegisterFragment fragment, boolean showErrors, int mask, Object marker) {
      return fragment.validateForm((mask & 1) != 0 ? false : showErrors);
   }

   /**
    * Shows a picked PDF inside the upload layout's web view and hides the empty-state controls.
    */
   private static final void onDocumentPicked(CompanyRegisterFragment fragment, ActivityResult result) {
      // A cancelled pick changes nothing.
      if (result.getResultCode() == Activity.RESULT_OK) {
         Intent data = result.getData();
         // With no result data the Uri is null and String.valueOf gives the text "null", which is
         // still loaded.
         Uri fileUri = data != null ? data.getData() : null;
         String filePath = String.valueOf(fileUri);
         DocumentPreviewBinding preview = fragment.getBinding().layoutUploadDocument;
         // JavaScript is enabled for the viewer page loaded below.
         preview.webView.getSettings().setJavaScriptEnabled(true);
         preview.webView.getWebViewClient();
         // shows the picked PDF through the Google Docs viewer
         preview.webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(filePath));
         // The upload layout keeps its click listener, so tapping it again opens a new pick.
         preview.addDocumentButton.setVisibility(View.GONE);
         preview.titleText.setVisibility(View.GONE);
      }
   }

   /**
    * Sets keyboards, length limits and a validator for each field. Each validator's change
    * callback reruns validateForm without errors, so the button state follows every edit.
    */
   private final void setupValidation() {
      CompanyRegisterBinding binding = this.getBinding();
      ValidatedInputLayout validatedEmail = binding.tilInvoiceEmailAddress;
      validatedEmail.getBinding().etCustom.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
      // The email field is limited to 50 characters.
      validatedEmail.applyInputFilters(50, Boolean.TRUE);
      validatedEmail.getBinding().inputLayout.setEndIconTintList(ContextCompat.getColorStateList(this.requireContext(), R.color.darker_blue));
      // Marked valid at start, so the address prefilled from preferences passes isInputValid
      // before any edit.
      validatedEmail.setValid(true);
      ValidatedInputLayout tilVkn = binding.tilVkn;
      // The number input class gives a digit keypad. The limits passed below are 10
      // for the tax number, 11 for TC, 140 for the name and 100 for the address.
      tilVkn.getBinding().etCustom.setInputType(InputType.TYPE_CLASS_NUMBER);
      ValidatedInputLayout.applyInputFilterDefaults$default(tilVkn, 10, null, 2, null);
      ValidatedInputLayout tilTc = binding.tilTc;
      tilTc.getBinding().etCustom.setInputType(InputType.TYPE_CLASS_NUMBER);
      ValidatedInputLayout.applyInputFilterDefaults$default(tilTc, 11, null, 2, null);
      CustomTextInputLayout tilCorporateName = binding.tilCorporateName;
      ValidatedInputLayout.applyInputFilterDefaults$default(tilCorporateName, 140, null, 2, null);
      CustomTextInputLayout tilExplicitAddress = binding.tilExplicitAddress;
      ValidatedInputLayout.applyInputFilterDefaults$default(tilExplicitAddress, 100, null, 2, null);
      final class CorporateNameChanged extends Lambda implements Function0 {
         CorporateNameChanged() {
            super(0);
         }

         public final void run() {
            CompanyRegisterFragment.validateForm$default(CompanyRegisterFragment.this, false, 1, null);
         }

         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }
      }
      binding.tilCorporateName.setValidator(CorporateNameValidator.INSTANCE, new CorporateNameChanged());
      final class TaxOfficeCityChanged extends Lambda implements Function0 {
         TaxOfficeCityChanged() {
            super(0);
         }

         public final void run() {
            CompanyRegisterFragment.validateForm$default(CompanyRegisterFragment.this, false, 1, null);
         }

         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }
      }
      binding.tilTaxOfficeCity.setValidator(TaxOfficeCityValidator.INSTANCE, new TaxOfficeCityChanged());
      final class TaxOfficeChanged extends Lambda implements Function0 {
         TaxOfficeChanged() {
            super(0);
         }

         public final void run() {
            CompanyRegisterFragment.validateForm$default(CompanyRegisterFragment.this, false, 1, null);
         }

         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }
      }
      binding.tilTaxOffice.setValidator(TaxOfficeValidator.INSTANCE, new TaxOfficeChanged());
      // 0 is View.VISIBLE; a hidden TC field gets no validator and, in corporate mode,
      // validateForm ignores it anyway.
      if (binding.tilTc.getVisibility() == 0) {
         final class TcChanged extends Lambda implements Function0 {
            TcChanged() {
               super(0);
            }

            public final void run() {
               CompanyRegisterFragment.validateForm$default(CompanyRegisterFragment.this, false, 1, null);
            }

            @Override
            public Object invoke() {
               this.run();
               return Unit.INSTANCE;
            }
         }
         binding.tilTc.setValidator(TcknValidator.INSTANCE, new TcChanged());
      }

      // Unlike the shared validators, this one reads isCorporate on each call, so the tax-number
      // rule follows the fragment's mode.
      final class VknValidator extends Lambda implements Function2 {
         VknValidator() {
            super(2);
         }

         public final Boolean validate(ValidatedInputLayout it, boolean isPost) {
            return it.validateTaxNumber(isPost, CompanyRegisterFragment.access$isCorporate$p(CompanyRegisterFragment.this));
         }

         @Override
         public Object invoke(Object layout, Object isPost) {
            return this.validate((ValidatedInputLayout)layout, (Boolean)isPost);
         }
      }
      final class VknChanged extends Lambda implements Function0 {
         VknChanged() {
            super(0);
         }

         public final void run() {
            CompanyRegisterFragment.validateForm$default(CompanyRegisterFragment.this, false, 1, null);
         }

         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }
      }
      binding.tilVkn.setValidator(new VknValidator(), new VknChanged());
      final class AddressChanged extends Lambda implements Function0 {
         AddressChanged() {
            super(0);
         }

         public final void run() {
            CompanyRegisterFragment.validateForm$default(CompanyRegisterFragment.this, false, 1, null);
         }

         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }
      }
      binding.tilExplicitAddress.setValidator(AddressValidator.INSTANCE, new AddressChanged());
      final class EmailChanged extends Lambda implements Function0 {
         EmailChanged() {
            super(0);
         }

         public final void run() {
            CompanyRegisterFragment.validateForm$default(CompanyRegisterFragment.this, false, 1, null);
         }

         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }
      }
      binding.tilInvoiceEmailAddress.setValidator(EmailValidator.INSTANCE, new EmailChanged());
   }

   /**
    * Computes and applies the continue button state. With showErrors true it first marks each of
    * the four picker fields as blank or clears its style; with false it only recomputes. Picker
    * fields count by their text length, typed fields by isInputValid. In the combined condition |
    * binds tighter than &&, so "isCorporate | tc" is one term: for an individual (false) it
    * reduces to tilTc.isInputValid(), and the tax-number term "!isCorporate | vkn" is true.
    */
   final boolean validateForm(boolean showErrors) {
      CompanyRegisterBinding binding = this.getBinding();
      if (showErrors) {
         if (this.selectedTaxOfficeCity == null) {
            ValidatedInputLayout tilTaxOfficeCity = binding.tilTaxOfficeCity;
            String error = this.getString(R.string.Error_Common_CanNotBlank);
            tilTaxOfficeCity.showError(error);
         } else {
            binding.tilTaxOfficeCity.resetStyle();
         }

         if (this.selectedTaxOffice == null) {
            ValidatedInputLayout tilTaxOffice = binding.tilTaxOffice;
            String error = this.getString(R.string.Error_Common_CanNotBlank);
            tilTaxOffice.showError(error);
         } else {
            binding.tilTaxOffice.resetStyle();
            // A chosen tax office implies a chosen city, so the city's error style is cleared here
            // too.
            binding.tilTaxOfficeCity.resetStyle();
         }

         if (this.selectedCity == null) {
            ValidatedInputLayout tilCity = binding.tilCity;
            String error = this.getString(R.string.Error_Common_CanNotBlank);
            tilCity.showError(error);
         } else {
            binding.tilCity.resetStyle();
         }

         if (this.selectedDistrict == null) {
            ValidatedInputLayout tilDistrict = binding.tilDistrict;
            String error = this.getString(R.string.Error_Common_CanNotBlank);
            tilDistrict.showError(error);
         } else {
            binding.tilDistrict.resetStyle();
            // A chosen district implies a chosen city, so the city's error style is cleared here
            // as well.
            binding.tilCity.resetStyle();
         }
      }

      // Only required consents with visible switches count; when there are none,
      // allConsentsChecked stays true.
      ArrayList visibleRequiredConsents = new ArrayList<>();
      for (GetConsentResponse.ConsentItem item : (List<GetConsentResponse.ConsentItem>)this.getViewModel().getConsentItems()) {
         if (item.isRequired() && item.getVisibleSwitch()) {
            visibleRequiredConsents.add(item);
         }
      }

      boolean allConsentsChecked = true;
      Iterator iterator = visibleRequiredConsents.iterator();
      while (iterator.hasNext()) {
         GetConsentResponse.ConsentItem item = (GetConsentResponse.ConsentItem)iterator.next();
         allConsentsChecked = allConsentsChecked && item.isChecked();
      }

      // the TC number only counts for individuals, the tax number only for corporates
      boolean isValid = binding.tilCorporateName.isInputValid() && binding.tilTaxOfficeCity.getInputText().length() > 0
            && binding.tilTaxOffice.getInputText().length() > 0 && this.isCorporate | binding.tilTc.isInputValid()
            && !this.isCorporate | binding.tilVkn.isInputValid() && binding.tilExplicitAddress.isInputValid()
            && binding.tilCity.getInputText().length() > 0 && binding.tilDistrict.getInputText().length() > 0
            && binding.tilInvoiceEmailAddress.isInputValid();
      // Consents gate only the add mode; the update mode hides them.
      if ("PROCESS_TYPE_ADD".equals(this.processType)) {
         isValid = isValid && allConsentsChecked;
      }

      MaterialButton btnContinue = binding.btnContinue;
      AppExtensionsKt.setButtonEnabled(btnContinue, isValid);
      if (isValid) {
         // The keyboard is hidden every time a recheck finds the form valid.
         AppExtensionsKt.hideKeyboardFromFragment(this);
      }

      return isValid;
   }

   /**
    * Posts the prefill on the view's queue to run 100 ms later; if getView returns null, nothing
    * is prefilled.
    */
   private final void schedulePrefill() {
      CompanyRegisterBinding binding = this.getBinding();
      View view = this.getView();
      if (view != null) {
         CompanyRegisterFragment fragment = this;
         view.postDelayed(() -> prefillFields(fragment, binding), 100L);
      }
   }

   /**
    * Fills update mode from the COMPANY_RESPONSE parcelable: it sets all four selections, starts
    * district and tax office fetches so the pickers and updateCompanyRequest have lists, writes
    * the field texts, marks them valid and fixes the TC field by company type. validateForm(true)
    * runs even when the parcelable is absent, which then shows blank errors.
    */
   private static final void prefillFields(CompanyRegisterFragment fragment, CompanyRegisterBinding binding) {
      GetCompaniesResponse parcelableResponse = (GetCompaniesResponse)fragment.requireArguments().getParcelable("COMPANY_RESPONSE");
      if (parcelableResponse != null) {
         fragment.selectedCity = new GenericSearchItem(parcelableResponse.getCity().getId(), parcelableResponse.getCity().getName(), true);
         fragment.selectedDistrict = new GenericSearchItem(parcelableResponse.getDistrict().getId(), parcelableResponse.getDistrict().getName(), true);
         fragment.loadDistricts(parcelableResponse.getCity().getName());
         fragment.selectedTaxOffice = new GenericSearchItem(parcelableResponse.getTaxAdministration().getId(), parcelableResponse.getTaxAdministration().getName(), true);
         // The tax office city item reuses the tax administration id; only its name matters later.
         fragment.selectedTaxOfficeCity = new GenericSearchItem(parcelableResponse.getTaxAdministration().getId(), parcelableResponse.getTaxAdministration().getCity(), true);
         fragment.loadTaxOffices(parcelableResponse.getTaxAdministration().getCity());
         binding.tilCorporateName.setText(AppExtensionsKt.toLowerWords(parcelableResponse.getCompanyName()));
         binding.tilVkn.setText(parcelableResponse.getVkn());
         binding.tilExplicitAddress.setText(parcelableResponse.getFullAddress());
         binding.tilTaxOfficeCity.setText(parcelableResponse.getTaxAdministration().getCity());
         binding.tilTaxOffice.setText(AppExtensionsKt.toLowerWords(parcelableResponse.getTaxAdministration().getName()));
         // Enabled because a tax office city is already known.
         binding.tilTaxOffice.enableStyle();
         binding.tilCity.setText(parcelableResponse.getCity().getName());
         binding.tilDistrict.setText(parcelableResponse.getDistrict().getName());
         binding.tilDistrict.enableStyle();
         ValidatedInputLayout tilCompanyType = binding.tilCompanyType;
         String companyTypeText;
         // 0 means legal entity, the same value submitCompany sends for corporate.
         if (parcelableResponse.getCompanyType() == 0) {
            String legal = fragment.getString(R.string.FleetManager_Button_Legal);
            companyTypeText = AppExtensionsKt.toLowerWords(legal);
         } else {
            String person = fragment.getString(R.string.FleetManager_Button_Person);
            companyTypeText = AppExtensionsKt.toLowerWords(person);
         }

         tilCompanyType.setText(companyTypeText);
         binding.tilInvoiceEmailAddress.setText(parcelableResponse.getCustomerEmail());
         binding.tilCorporateName.setValid(true);
         binding.tilExplicitAddress.setValid(true);
         binding.tilTaxOfficeCity.setValid(true);
         binding.tilTaxOffice.setValid(true);
         binding.tilCity.setValid(true);
         binding.tilDistrict.setValid(true);
         binding.tilCompanyType.setValid(true);
         binding.tilVkn.setValid(true);
         // Corporate companies lose the TC field and get the corporate tax number hint, overriding
         // what setupViews set.
         if (parcelableResponse.getCompanyType() == 0) {
            binding.tilTc.setVisibility(View.GONE);
            binding.tilVkn.getBinding().inputLayout.setHint(fragment.getString(R.string.FleetManager_Hint_TaxNumber_Corporate));
         } else {
            binding.tilTc.setVisibility(View.VISIBLE);
            binding.tilTc.setText(parcelableResponse.getTckn());
            binding.tilTc.setValid(true);
         }
      }

      fragment.validateForm(true);
   }

   /**
    * Builds the same fields as submitCompany but sends them with customerId and a null consent
    * list. The selected tax office must be in the loaded list, otherwise the loop throws before
    * anything is sent.
    */
   private final void updateCompanyRequest() {
      CompanyRegisterBinding binding = this.getBinding();
      CompanyController viewModel = this.getViewModel();
      int customerId = this.customerId;
      int cityId = this.selectedCity.getId();
      String companyName = binding.tilCorporateName.getTrimmedText().toUpperCase(MobileUtils.getLocale());
      int companyType = !this.isCorporate ? 1 : 0;
      int districtId = this.selectedDistrict.getId();
      String fullAddress = binding.tilExplicitAddress.getTrimmedText();
      String email = binding.tilInvoiceEmailAddress.getTrimmedText();
      Iterator iterator = this.getViewModel().getTaxOffices().iterator();
      GetTaxAdministrationsResponseItem taxOffice;
      do {
         if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
         }

         taxOffice = (GetTaxAdministrationsResponseItem)iterator.next();
      } while (taxOffice.getId() != this.selectedTaxOffice.getId());

      String taxAdministration = taxOffice.getNo();
      // Individuals send their TC number; corporates send null.
      String tckn = !this.isCorporate ? binding.tilTc.getTrimmedText() : null;
      String vkn = binding.tilVkn.getTrimmedText();
      final class CompanyUpdated extends Lambda implements Function0 {
         CompanyUpdated() {
            super(0);
         }

         public final void run() {
            Activity activity = CompanyRegisterFragment.this.requireActivity();
            Intent intent = new Intent();
            // The extra carries a string resource id, not the text itself.
            intent.putExtra("MESSAGE_RES_ID", R.string.Profile_Alert_CompanyInformationUpdated);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
         }

         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }
      }
      viewModel.updateCompany(customerId, new CreateCompanyRequest(cityId, companyName, companyType, districtId, fullAddress, email, taxAdministration, tckn, vkn, null), new CompanyUpdated());
   }

   /**
    * Created once as Companion; its create method bundles is_corporate, process_type and
    * COMPANY_RESPONSE, which may be null for add because prefillFields checks it.
    */
   public static final class Factory {
      public Factory(DefaultConstructorMarker constructorMarker) {
         this();
      }

      private Factory() {
      }

      public final CompanyRegisterFragment create(boolean isCorporate, String processType, GetCompaniesResponse parcelableResponse) {
         CompanyRegisterFragment fragment = new CompanyRegisterFragment();
         Bundle args = new Bundle();
         args.putBoolean("is_corporate", isCorporate);
         args.putString("process_type", processType);
         args.putParcelable("COMPANY_RESPONSE", parcelableResponse);
         fragment.setArguments(args);
         return fragment;
      }
   }
}
