/*
 * Edits a driver's vehicle that arrives in the intent as a GetUserVehiclesResponse. initViews
 * stores it, then bindVehicleData fills the read-only labels, builds the year list and asks the
 * VehicleController for types, brands and models, preselecting entries whose ids match the stored
 * ones. Each of the four picker fields opens a SearchBottomSheet, and the choices go into the
 * selected* fields. The update button reads those fields, falls back to the stored vehicle where
 * nothing was chosen, and after the update either confirms the vehicle and returns a result or
 * opens MainActivity.
 */
package com.norsavio.mobilx.ui.dashboard.driver.vehicleedit;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.model.GenericSearchItem;
import com.norsavio.mobilx.model.GetUserVehiclesResponse;
import com.norsavio.mobilx.model.GetVehicleBrandsResponse;
import com.norsavio.mobilx.model.GetVehicleModelResponse;
import com.norsavio.mobilx.model.GetVehicleModelsRequest;
import com.norsavio.mobilx.model.GetVehicleTypesResponse;
import com.norsavio.mobilx.model.UpdateVehicleRequest;
import com.norsavio.mobilx.ui.main.MainActivity;
import com.norsavio.mobilx.utils.AppExtensionsKt;
import com.norsavio.mobilx.utils.AppTopBar;

import controller.VehicleController;
import filter.sheet.SearchBottomSheet;

import app.binding.IconTitleItemBinding;
import app.binding.VehicleEditBinding;

import kotlin.Unit;

import java.time.Year;
import java.util.ArrayList;

import ui.base.BaseActivity;

import tr.com.opet.otobilim.R;

public final class VehicleEditActivity extends BaseActivity<VehicleEditBinding, VehicleController> {
    /**
     * Read once from the intent in initViews. It supplies the displayed values, the fallback
     * values sent on update, and the ids for the update and confirm calls.
     */
    private GetUserVehiclesResponse vehicleData;
    /**
     * Stays null until a fetch callback matches the stored vehicle or the user picks from a sheet.
     * On update, a null choice sends the stored value, and a non-null choice sends its id only
     * when isSelected is true.
     */
    private GenericSearchItem selectedType;
    private GenericSearchItem selectedBrand;
    private GenericSearchItem selectedModel;
    private GenericSearchItem selectedYear;
    /**
     * Filled by bindVehicleData with every year from 2000 up to and including the current one, in
     * ascending order, so it holds currentYear - 1999 entries for the year sheet.
     */
    private final ArrayList<Integer> years = new ArrayList<>();

    /**
     * Registers one predicate and one change callback on each input. Every callback only re-runs
     * updateBtnState and returns Unit, as the Kotlin function type requires. The type field gets
     * PlateCheckPredicate.
     */
    private void setValidations() {
        VehicleEditBinding binding = getBinding();
        binding.layoutVehicleInfo.tilVehicleType.addValidation(PlateCheckPredicate.INSTANCE, () -> {
            updateBtnState();
            return Unit.INSTANCE;
        });
        binding.layoutVehicleInfo.tilVehicleBrands.addValidation(BrandCheckPredicate.INSTANCE, () -> {
            updateBtnState();
            return Unit.INSTANCE;
        });
        binding.layoutVehicleInfo.tilVehicleModels.addValidation(ModelCheckPredicate.INSTANCE, () -> {
            updateBtnState();
            return Unit.INSTANCE;
        });
        binding.layoutVehicleInfo.tilVehicleYear.addValidation(YearCheckPredicate.INSTANCE, () -> {
            updateBtnState();
            return Unit.INSTANCE;
        });
    }

    /**
     * The button is disabled only when a brand is entered but the model is empty; type and year
     * never affect it. For example, brand text of length 4 with an empty model gives false, and
     * empty brand with empty model gives true. The keyboard is hidden only when the result is
     * enabled.
     */
    private boolean updateBtnState() {
        int brandLength = getBinding().layoutVehicleInfo.tilVehicleBrands.getInputText().length();
        boolean isEnabled = true;
        // A chosen brand requires a chosen model before the update is allowed.
        if (brandLength != 0 && getBinding().layoutVehicleInfo.tilVehicleModels.getInputText().length() == 0) {
            isEnabled = false;
        }
        MaterialButton btnUpdate = getBinding().layoutVehicleInfo.btnUpdateVehicleInfo;
        AppExtensionsKt.setButtonEnabled(btnUpdate, isEnabled);
        if (isEnabled) {
            AppExtensionsKt.hideKeyboard(this);
        }
        return isEnabled;
    }

    private void bindVehicleData() {
        VehicleEditBinding binding = getBinding();
        GetUserVehiclesResponse.Company company = vehicleData.getCompany();
        // A vehicle without a company passes null, which leaves the label empty.
        binding.companyInfoText.setText(company != null ? company.getCompanyName() : null);

        // Both limit rows reuse the IconTitleItemBinding layout and differ only in icon, title
        // string and the value formatted by formatPrice.
        IconTitleItemBinding oneTimeLimit = binding.oneTimeLimit;
        oneTimeLimit.ivIcon.setImageResource(R.drawable.ic_limit_white);
        oneTimeLimit.tvTitle.setText(getString(R.string.Common_Label_OneTimePurchaseLimit));
        oneTimeLimit.tvValue.setText(AppExtensionsKt.formatPrice(this, Double.valueOf(vehicleData.getMaxLimit())));

        IconTitleItemBinding monthlyLimit = binding.monthlyLimit;
        monthlyLimit.ivIcon.setImageResource(R.drawable.ic_gas_white);
        monthlyLimit.tvTitle.setText(getString(R.string.Common_Label_MonthlyLimit));
        monthlyLimit.tvValue.setText(AppExtensionsKt.formatPrice(this, Double.valueOf(vehicleData.getMonthLimit())));

        // 0 = gasoline, 1 = diesel
        int fuelType = vehicleData.getFuelType();
        // Any fuel type other than the two handled codes shows an empty description.
        binding.fuelTypeInfo.fuelTypeDescription.setText(fuelType != 0
                ? fuelType != 1 ? ""
                : getString(R.string.Dashboard_VehicleIdentification_Checkbox_Diesel)
                : getString(R.string.Dashboard_VehicleIdentification_Checkbox_Gasoline));

        // Year.now reads the device clock in the default time zone, so the last offered year
        // follows the device date.
        int currentYear = Year.now().getValue();
        for (int year = 2000; year <= currentYear; year++) {
            years.add(year);
        }

        // Each fetch hands its list to a callback. The stored type is matched by id and the first
        // match wins. With no stored type or no match, the field stays empty and selectedType
        // stays null, so update falls back to the stored value.
        getViewModel().fetchVehicleTypes(vehicleTypes -> {
            GetVehicleTypesResponse matchedType = null;
            for (GetVehicleTypesResponse vehicleType : vehicleTypes) {
                GetUserVehiclesResponse.Type type = vehicleData.getType();
                if (type != null && vehicleType.getId() == type.getId()) {
                    matchedType = vehicleType;
                    break;
                }
            }
            if (matchedType != null) {
                binding.layoutVehicleInfo.tilVehicleType.setText(matchedType.getName());
                // The preselection is built with isSelected true so that, if the user never
                // changes it, update sends this id.
                selectedType = new GenericSearchItem(matchedType.getId(), matchedType.getName(), true);
            }
            return Unit.INSTANCE;
        });

        // Brands are matched the same way; the brand is shown but never sent in the update
        // request.
        getViewModel().fetchVehicleBrands(vehicleBrands -> {
            GetVehicleBrandsResponse matchedBrand = null;
            for (GetVehicleBrandsResponse vehicleBrand : vehicleBrands) {
                GetUserVehiclesResponse.Brand brand = vehicleData.getBrand();
                if (brand != null && vehicleBrand.getId() == brand.getId()) {
                    matchedBrand = vehicleBrand;
                    break;
                }
            }
            if (matchedBrand != null) {
                binding.layoutVehicleInfo.tilVehicleBrands.setText(matchedBrand.getName());
                selectedBrand = new GenericSearchItem(matchedBrand.getId(), matchedBrand.getName(), true);
            }
            return Unit.INSTANCE;
        });

        // Models depend on a brand, so they are fetched only when the stored vehicle has one; the
        // request carries the brand id and 0.
        GetUserVehiclesResponse.Brand brand = vehicleData.getBrand();
        if (brand != null) {
            int brandId = brand.getId();
            getViewModel().fetchVehicleModels(new GetVehicleModelsRequest(brandId, 0), vehicleModels -> {
                GetVehicleModelResponse matchedModel = null;
                for (GetVehicleModelResponse vehicleModel : vehicleModels) {
                    GetUserVehiclesResponse.Model model = vehicleData.getModel();
                    if (model != null && vehicleModel.getId() == model.getId()) {
                        matchedModel = vehicleModel;
                        break;
                    }
                }
                if (matchedModel != null) {
                    // The text is set on the inner EditText, whereas type and brand call setText
                    // on the layout itself.
                    binding.layoutVehicleInfo.tilVehicleModels.getBinding().etCustom.setText(matchedModel.getName());
                    selectedModel = new GenericSearchItem(matchedModel.getId(), matchedModel.getName(), true);
                }
                return Unit.INSTANCE;
            });
        }

        // A stored year of 0 counts as absent, so the field stays empty and selectedYear stays
        // null.
        if (vehicleData.getYear() != 0) {
            binding.layoutVehicleInfo.tilVehicleYear.getBinding().etCustom.setText(String.valueOf(vehicleData.getYear()));
            selectedYear = new GenericSearchItem(vehicleData.getYear(), String.valueOf(vehicleData.getYear()), true);
        }
    }

    @Override
    public Class<VehicleController> getViewModelClass() {
        return VehicleController.class;
    }

    @Override
    public void initTopBar(Integer selectedIndex) {
        AppTopBar topBar = getBinding().topBar;
        topBar.setup(AppExtensionsKt.formatPlate(vehicleData.getPlate()), R.color.brand_orange, () -> {
            getOnBackPressedDispatcher().onBackPressed();
            return Unit.INSTANCE;
        });
        getBinding().topBar.getTopBarBinding().headerText
                .setTypeface(ResourcesCompat.getFont(this, R.font.source_sans_pro_semi_bold));
    }

    public void initData() {
        bindVehicleData();
    }

    @Override
    protected void initViews() {
        VehicleEditBinding binding = getBinding();
        Parcelable parcelableExtra = getIntent().getParcelableExtra("SELECTED_VEHICLE_DATA");
        vehicleData = (GetUserVehiclesResponse) parcelableExtra;
        initData();
        setValidations();

        GetUserVehiclesResponse.Model model = vehicleData.getModel();
        // The model picker starts enabled only when the stored vehicle has a model name. Otherwise
        // it stays disabled until the brand sheet enables it.
        if ((model != null ? model.getName() : null) != null) {
            binding.layoutVehicleInfo.tilVehicleModels.enable();
        } else {
            binding.layoutVehicleInfo.tilVehicleModels.disable();
        }
        binding.layoutVehicleInfo.typeMessageText.setText(getString(R.string.Common_Label_VehicleType_Message));
        // Fuel type cannot be edited here and is shown only through fuelTypeInfo.
        binding.layoutVehicleInfo.tilFuelType.setVisibility(View.GONE);

        EditText etVehicleType = binding.layoutVehicleInfo.tilVehicleType.getBinding().etCustom;
        AppExtensionsKt.setOnSingleClickListener(etVehicleType, () -> {
            // Items come from the controller's cached type list. An entry is flagged as selected
            // only when its id equals the current choice, so with no choice nothing is flagged.
            ArrayList<GenericSearchItem> items = new ArrayList<>();
            for (GetVehicleTypesResponse vehicleType : getViewModel().getVehicleTypes()) {
                boolean isSelected = selectedType != null && selectedType.getId() == vehicleType.getId();
                items.add(new GenericSearchItem(vehicleType.getId(), vehicleType.getName(), isSelected));
            }
            SearchBottomSheet sheet = new SearchBottomSheet(this, items,
                    getString(R.string.Common_Label_VehicleType),
                    getString(R.string.BaseVehicleInfo_Hint_SearchVehicleKind));
            sheet.setOnItemSelectedListener(item -> {
                // A null item is ignored, which keeps the previous choice and text.
                if (item != null) {
                    selectedType = item;
                    binding.layoutVehicleInfo.tilVehicleType.getBinding().etCustom.setText(item.getName());
                    updateBtnState();
                }
                return Unit.INSTANCE;
            });
            sheet.show();
            return Unit.INSTANCE;
        });

        EditText etVehicleBrand = binding.layoutVehicleInfo.tilVehicleBrands.getBinding().etCustom;
        AppExtensionsKt.setOnSingleClickListener(etVehicleBrand, () -> {
            ArrayList<GenericSearchItem> items = new ArrayList<>();
            for (GetVehicleBrandsResponse vehicleBrand : getViewModel().getVehicleBrands()) {
                boolean isSelected = selectedBrand != null && selectedBrand.getId() == vehicleBrand.getId();
                items.add(new GenericSearchItem(vehicleBrand.getId(), vehicleBrand.getName(), isSelected));
            }
            SearchBottomSheet sheet = new SearchBottomSheet(this, items,
                    getString(R.string.Common_Hint_Brand),
                    getString(R.string.BaseVehicleInfo_Hint_SearchVehicleBrand));
            sheet.setOnItemSelectedListener(item -> {
                if (item != null) {
                    selectedBrand = item;
                    binding.layoutVehicleInfo.tilVehicleBrands.getBinding().etCustom.setText(item.getName());
                    // A new brand invalidates the model text and reloads the models
                    binding.layoutVehicleInfo.tilVehicleModels.enable();
                    // With a brand set and the model text cleared, updateBtnState disables the
                    // button until a model is picked.
                    binding.layoutVehicleInfo.tilVehicleModels.getBinding().etCustom.getText().clear();
                    updateBtnState();
                    // Models are reloaded for the newly chosen brand and stored in the controller,
                    // which is the list the model sheet reads.
                    GetVehicleModelsRequest request = new GetVehicleModelsRequest(selectedBrand.getId(), 0);
                    getViewModel().fetchVehicleModels(request, models -> {
                        getViewModel().setVehicleModels(models);
                        return Unit.INSTANCE;
                    });
                }
                return Unit.INSTANCE;
            });
            sheet.show();
            return Unit.INSTANCE;
        });

        EditText etVehicleModel = binding.layoutVehicleInfo.tilVehicleModels.getBinding().etCustom;
        AppExtensionsKt.setOnSingleClickListener(etVehicleModel, () -> {
            ArrayList<GenericSearchItem> items = new ArrayList<>();
            // Lists the models the controller currently holds, which the brand sheet replaces
            // after each brand choice.
            for (GetVehicleModelResponse vehicleModel : getViewModel().getVehicleModels()) {
                boolean isSelected = selectedModel != null && selectedModel.getId() == vehicleModel.getId();
                items.add(new GenericSearchItem(vehicleModel.getId(), vehicleModel.getName(), isSelected));
            }
            SearchBottomSheet sheet = new SearchBottomSheet(this, items,
                    getString(R.string.Common_Hint_Model),
                    getString(R.string.BaseVehicleInfo_Hint_SearchVehicleModel));
            sheet.setOnItemSelectedListener(item -> {
                if (item != null) {
                    selectedModel = item;
                    binding.layoutVehicleInfo.tilVehicleModels.getBinding().etCustom.setText(item.getName());
                    updateBtnState();
                }
                return Unit.INSTANCE;
            });
            sheet.show();
            return Unit.INSTANCE;
        });

        EditText etVehicleYear = binding.layoutVehicleInfo.tilVehicleYear.getBinding().etCustom;
        AppExtensionsKt.setOnSingleClickListener(etVehicleYear, () -> {
            ArrayList<GenericSearchItem> items = new ArrayList<>();
            // Year items use the year itself as id, so 2000 gets id 2000 and name "2000", and a
            // year choice sends its own value.
            for (Integer year : years) {
                int yearValue = year.intValue();
                boolean isSelected = selectedYear != null && selectedYear.getId() == yearValue;
                items.add(new GenericSearchItem(yearValue, String.valueOf(yearValue), isSelected));
            }
            SearchBottomSheet sheet = new SearchBottomSheet(this, items,
                    getString(R.string.Common_Hint_Year),
                    getString(R.string.BaseVehicleInfo_Hint_SearchVehicleYear));
            sheet.setOnItemSelectedListener(item -> {
                if (item != null) {
                    selectedYear = item;
                    binding.layoutVehicleInfo.tilVehicleYear.getBinding().etCustom.setText(item.getName());
                    updateBtnState();
                }
                return Unit.INSTANCE;
            });
            sheet.show();
            return Unit.INSTANCE;
        });

        MaterialButton btnUpdate = binding.layoutVehicleInfo.btnUpdateVehicleInfo;
        AppExtensionsKt.setOnSingleClickListener(btnUpdate, () -> {
            // Without a new choice the stored value is sent; a deselected choice is sent as null
            Integer modelId;
            if (selectedModel == null) {
                GetUserVehiclesResponse.Model vehicleModel = vehicleData.getModel();
                modelId = vehicleModel != null ? Integer.valueOf(vehicleModel.getId()) : null;
            } else {
                modelId = selectedModel.isSelected() ? Integer.valueOf(selectedModel.getId()) : null;
            }

            // For example, if the type fetch matched id 5 and the user never opened the sheet,
            // selectedType is (5, name, true) and typeId is 5. With no stored type and no choice,
            // typeId is null.
            Integer typeId;
            if (selectedType == null) {
                GetUserVehiclesResponse.Type vehicleType = vehicleData.getType();
                typeId = vehicleType != null ? Integer.valueOf(vehicleType.getId()) : null;
            } else {
                typeId = selectedType.isSelected() ? Integer.valueOf(selectedType.getId()) : null;
            }

            Integer year;
            if (selectedYear == null) {
                // The stored year is autoboxed, so a vehicle with no year sends 0 here, not null.
                year = vehicleData.getYear();
            } else {
                year = selectedYear.isSelected() ? Integer.valueOf(selectedYear.getId()) : null;
            }

            // The brand is not part of the request, which carries model, type, year and a null
            // fourth value.
            UpdateVehicleRequest request = new UpdateVehicleRequest(modelId, typeId, year, null);
            getViewModel().updateVehicle(vehicleData.getId(), request, () -> {
                // An unconfirmed vehicle goes through confirmVehicle with getVehicleDriverId; the
                // screen then returns RESULT_OK with the vehicle id and closes. A confirmed
                // vehicle opens MainActivity with the vehicle id under SEL_VEHICLE_PLATE_ID, and
                // this screen is not finished.
                if (!vehicleData.isConfirmed()) {
                    getViewModel().confirmVehicle(vehicleData.getVehicleDriverId(), () -> {
                        Intent intent = new Intent();
                        intent.putExtra("CONFIRMED_VEHICLE_ID", vehicleData.getId());
                        setResult(RESULT_OK, intent);
                        finish();
                        return Unit.INSTANCE;
                    });
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("SEL_VEHICLE_PLATE_ID", vehicleData.getId());
                    startActivity(intent);
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onRecaptchaVerified() {}

    @Override
    public VehicleEditBinding createBinding() {
        return VehicleEditBinding.inflate(getLayoutInflater());
    }
}
