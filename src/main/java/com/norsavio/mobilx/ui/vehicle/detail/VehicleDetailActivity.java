/*
 * Shows one vehicle's type, brand, model, year and fuel type, lets the user change them through
 * search bottom sheets, and sends the result to VehicleController.updateVehicle. initViews reads
 * the vehicle id and calls loadVehicleDetail, which fills vehicleDetailData either from the
 * company fleet lookup (FleetManager role) or from the user's own vehicle list. Only inside that
 * load callback does populateForm run, because it reads vehicleDetailData and fuelType. Each
 * picker keeps its chosen GenericSearchItem in a field, and submitUpdate resolves every sent value
 * against those fields and vehicleDetailData. validateForm runs after picks and from each field
 * validator's callback to switch the update button.
 */
package com.norsavio.mobilx.ui.vehicle.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import ui.base.BaseActivity;

import filter.sheet.SearchBottomSheet;

import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.App;
import com.norsavio.mobilx.model.GenericSearchItem;
import com.norsavio.mobilx.model.GetUserVehiclesResponse;
import com.norsavio.mobilx.model.GetVehicleBrandsResponse;
import com.norsavio.mobilx.model.GetVehicleModelResponse;
import com.norsavio.mobilx.model.GetVehicleModelsRequest;
import com.norsavio.mobilx.model.GetVehicleTypesResponse;
import com.norsavio.mobilx.model.UpdateVehicleRequest;
import com.norsavio.mobilx.model.VehicleFleetItem;
import com.norsavio.mobilx.model.view.VehicleDetailViewItem;
import com.norsavio.mobilx.utils.AppExtensionsKt;
import com.norsavio.mobilx.utils.AppTopBar;

import app.binding.VehicleDetailBinding;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.time.Year;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tr.com.opet.otobilim.R;

import vehicle.VehicleController;

public final class VehicleDetailActivity extends BaseActivity {
    /**
     * Comes from the VEHICLE_ID intent extra, which is 0 when the extra is missing. The
     * user-vehicle path compares it with each vehicle's id.
     */
    private int vehicleId;
    /**
     * Null until loadVehicleDetail's callback assigns it. populateForm, submitUpdate and the load
     * callbacks dereference it without checks, so they must run after that assignment.
     */
    private VehicleDetailViewItem vehicleDetailData;
    /**
     * In the fuel sheet, 0 is the gasoline item and 1 the diesel item. populateForm labels any
     * non-zero value as diesel.
     */
    private int fuelType;
    /**
     * Null until the user picks from the fuel sheet. After a pick, submitUpdate takes the fuel
     * from this item instead of the stored fuel type.
     */
    private GenericSearchItem fuelItem;
    /**
     * Not part of the update request. It marks the current brand in the brand sheet and supplies
     * the brand id when models are reloaded.
     */
    private GenericSearchItem brandItem;
    /**
     * The type, model and year items are null until populateForm finds a match or the user picks
     * one. submitUpdate reads null as "send the stored value".
     */
    private GenericSearchItem vehicleTypeItem;
    private GenericSearchItem modelItem;
    private GenericSearchItem yearItem;
    /**
     * populateForm appends each year from 2000 through the current year. The year sheet builds its
     * items from this list, so the sheet is empty before the vehicle load completes.
     */
    private final ArrayList<Integer> years = new ArrayList<>();
    /**
     * For the FleetManager role it must be set before loadVehicleDetail runs, because that path
     * reads SEL_COMPANY_CUSTOMER_CODE from it.
     */
    public SharedPreferences prefs;

    /**
     * Checks only one rule: brand text needs model text. Any other combination passes, including
     * both fields empty. The result sets the update button's enabled state, and a passing form
     * also hides the keyboard.
     */
    private final boolean validateForm() {
        VehicleDetailBinding binding = (VehicleDetailBinding) this.getBinding();
        int brandLength = binding.layoutVehicleInfo.tilVehicleBrands.getInputText().length();
        // A chosen brand also needs a model.
        boolean isValid = true;
        // Brand text of length 5 with model length 0 makes isValid false. With an empty brand the
        // model field is not checked at all.
        if (brandLength != 0 && binding.layoutVehicleInfo.tilVehicleModels.getInputText().length() <= 0) {
            isValid = false;
        }
        MaterialButton saveButton = binding.layoutVehicleInfo.btnUpdateVehicleInfo;
        // This runs on every call, so it can disable a button that a picker enabled a moment
        // earlier.
        AppExtensionsKt.setButtonEnabled(saveButton, isValid);
        if (isValid) {
            AppExtensionsKt.hideKeyboard(this);
        }

        return isValid;
    }

    /**
     * Fetches the vehicle by one of two routes, chosen by role. handleOnSuccess is invoked only
     * after vehicleDetailData has been set. When no vehicle is found, handleOnSuccess is never
     * called and the form is never populated.
     */
    public final void loadVehicleDetail(Function0 handleOnSuccess) {
        // Objects.equals tolerates a null role, which falls into the user-vehicle branch like
        // every other role except FleetManager.
        if (Objects.equals(App.Companion.getCurrentRole(), "FleetManager")) {
            // A missing key yields the empty-string default, and that value is passed on to
            // loadVehicle as the customer code.
            String customerCode = Objects.requireNonNull(this.getPrefs().getString("SEL_COMPANY_CUSTOMER_CODE", ""));
            ((VehicleController) this.getViewModel()).loadVehicle(customerCode, this.vehicleId, new Function1() {
                @Override
                public Object invoke(Object it) {
                    this.onFleetLoaded((List) it);
                    return Unit.INSTANCE;
                }

                public final void onFleetLoaded(List it) {
                    VehicleDetailBinding binding = (VehicleDetailBinding) VehicleDetailActivity.this.getBinding();
                    // Only the first returned item is used. An empty list returns early, leaving
                    // the fields, vehicleDetailData and the callback untouched.
                    VehicleFleetItem fleetItem = (VehicleFleetItem) CollectionsKt.firstOrNull(it);
                    if (fleetItem == null) {
                        return;
                    }

                    // Each name falls back to the empty string when the part or its name is null,
                    // so setText always receives a string.
                    VehicleFleetItem.Type type = fleetItem.getType();
                    String typeName = type != null ? type.getName() : null;
                    if (typeName == null) {
                        typeName = "";
                    }
                    binding.layoutVehicleInfo.tilVehicleType.setText(typeName);

                    VehicleFleetItem.Model model = fleetItem.getModel();
                    String modelName = model != null ? model.getName() : null;
                    if (modelName == null) {
                        modelName = "";
                    }
                    binding.layoutVehicleInfo.tilVehicleModels.setText(modelName);

                    GetUserVehiclesResponse.Brand brand = fleetItem.getBrand();
                    String brandName = brand != null ? brand.getName() : null;
                    if (brandName == null) {
                        brandName = "";
                    }
                    binding.layoutVehicleInfo.tilVehicleBrands.setText(brandName);

                    Integer year = fleetItem.getYear();
                    // A year of exactly 0 is treated as unset and the field is left empty.
                    binding.layoutVehicleInfo.tilVehicleYear.setText(year == null || year.intValue() != 0 ? String.valueOf(fleetItem.getYear()) : "");

                    VehicleFleetItem.Type itemType = fleetItem.getType();
                    GetUserVehiclesResponse.Brand itemBrand = fleetItem.getBrand();
                    VehicleFleetItem.Model itemModel = fleetItem.getModel();
                    int vehicleYear = fleetItem.getYear();
                    // Builds the same snapshot shape as the user-vehicle branch, so populateForm
                    // and submitUpdate behave the same whichever role loaded the vehicle.
                    VehicleDetailActivity.this.vehicleDetailData = new VehicleDetailViewItem(fleetItem.getId(),
                            itemType != null ? Integer.valueOf(itemType.getId()) : null,
                            itemType != null ? itemType.getName() : null,
                            itemBrand != null ? Integer.valueOf(itemBrand.getId()) : null,
                            itemBrand != null ? itemBrand.getName() : null,
                            itemModel != null ? Integer.valueOf(itemModel.getId()) : null,
                            itemModel != null ? itemModel.getName() : null,
                            fleetItem.getPlate(), vehicleYear, fleetItem.getFuelType());
                    handleOnSuccess.invoke();
                }
            });
        } else {
            ((VehicleController) this.getViewModel()).loadUserVehicles(new Function1() {
                @Override
                public Object invoke(Object userVehicles) {
                    this.onUserVehicles((List) userVehicles);
                    return Unit.INSTANCE;
                }

                public final void onUserVehicles(List userVehicles) {
                    GetUserVehiclesResponse match = null;
                    // A linear search that stops at the first vehicle whose id equals vehicleId.
                    // With no match, vehicleDetailData stays null.
                    for (Object element : userVehicles) {
                        GetUserVehiclesResponse vehicle = (GetUserVehiclesResponse) element;
                        if (vehicle.getId() == VehicleDetailActivity.this.getVehicleId()) {
                            match = vehicle;
                            break;
                        }
                    }

                    if (match != null) {
                        GetUserVehiclesResponse.Type type = match.getType();
                        GetUserVehiclesResponse.Brand brand = match.getBrand();
                        GetUserVehiclesResponse.Model model = match.getModel();
                        VehicleDetailActivity.this.vehicleDetailData = new VehicleDetailViewItem(match.getId(),
                                type != null ? Integer.valueOf(type.getId()) : null,
                                type != null ? type.getName() : null,
                                brand != null ? Integer.valueOf(brand.getId()) : null,
                                brand != null ? brand.getName() : null,
                                model != null ? Integer.valueOf(model.getId()) : null,
                                model != null ? model.getName() : null,
                                match.getPlate(), match.getYear(), match.getFuelType());
                        // Runs only when a match was found, since the callback reads
                        // vehicleDetailData straight away.
                        handleOnSuccess.invoke();
                    }
                }
            });
        }

    }

    /**
     * Fills the form from vehicleDetailData. It first builds the year list and sets the fuel
     * field's style and label. It then starts separate loads for types, brands and, when a brand
     * is stored, models. Each load's callback finds the stored id in the fetched list and records
     * the match as a selected item, so the matching sheet preselects it. The stored year is
     * handled directly, without a load.
     */
    private final void populateForm() {
        final VehicleDetailBinding binding = (VehicleDetailBinding) this.getBinding();
        // Selectable years run from 2000 up to the current year.
        int currentYear = Year.now().getValue();
        // When the current year is N and N is at least 2000, the list gets N − 1999 entries. If N
        // is below 2000, the loop is skipped and the list stays empty.
        int year = 2000;
        if (2000 <= currentYear) {
            while (true) {
                this.years.addAll(CollectionsKt.listOf(Integer.valueOf(year)));
                // The break comes before the increment, so the current year itself is included as
                // the last entry.
                if (year == currentYear) {
                    break;
                }
                year++;
            }
        }

        // Only a FleetManager gets the enabled style. Other roles get the disabled style with the
        // end icon removed. initViews still attaches the fuel click listener for every role.
        if (Objects.equals(App.Companion.getCurrentRole(), "FleetManager")) {
            binding.layoutVehicleInfo.tilFuelType.enableStyle();
        } else {
            binding.layoutVehicleInfo.tilFuelType.disableStyle();
            binding.layoutVehicleInfo.tilFuelType.getBinding().inputLayout.setEndIconDrawable(null);
        }

        String fuelTypeName;
        // Only 0 maps to gasoline. Every other value, not just 1, is labelled diesel.
        if (this.fuelType == 0) {
            fuelTypeName = this.getString(R.string.Dashboard_VehicleIdentification_Checkbox_Gasoline);
        } else {
            fuelTypeName = this.getString(R.string.Dashboard_VehicleIdentification_Checkbox_Diesel);
        }

        binding.layoutVehicleInfo.tilFuelType.setText(fuelTypeName);
        ((VehicleController) this.getViewModel()).loadVehicleTypes(new Function1() {
            @Override
            public Object invoke(Object vehicleTypes) {
                this.onVehicleTypes((List) vehicleTypes);
                return Unit.INSTANCE;
            }

            public final void onVehicleTypes(List vehicleTypes) {
                GetVehicleTypesResponse match = null;
                for (Object element : vehicleTypes) {
                    GetVehicleTypesResponse vehicleType = (GetVehicleTypesResponse) element;
                    Integer vehicleTypeId = VehicleDetailActivity.this.vehicleDetailData.getVehicleTypeId();
                    if (vehicleTypeId != null && vehicleType.getId() == vehicleTypeId.intValue()) {
                        match = vehicleType;
                        break;
                    }
                }

                if (match != null) {
                    binding.layoutVehicleInfo.tilVehicleType.setText(match.getName());
                    // Marked as selected, so the type sheet highlights it and submitUpdate sends
                    // this id when nothing else is picked.
                    VehicleDetailActivity.this.vehicleTypeItem = new GenericSearchItem(match.getId(), match.getName(), true);
                }

            }
        });
        ((VehicleController) this.getViewModel()).loadBrands(new Function1() {
            @Override
            public Object invoke(Object vehicleBrands) {
                this.onVehicleBrands((List) vehicleBrands);
                return Unit.INSTANCE;
            }

            public final void onVehicleBrands(List vehicleBrands) {
                GetVehicleBrandsResponse match = null;
                for (Object element : vehicleBrands) {
                    GetVehicleBrandsResponse vehicleBrand = (GetVehicleBrandsResponse) element;
                    Integer vehicleBrandId = VehicleDetailActivity.this.vehicleDetailData.getVehicleBrandId();
                    if (vehicleBrandId != null && vehicleBrand.getId() == vehicleBrandId.intValue()) {
                        match = vehicleBrand;
                        break;
                    }
                }

                if (match != null) {
                    binding.layoutVehicleInfo.tilVehicleBrands.setText(match.getName());
                    // The brand sheet highlights this item, and a later brand pick replaces it.
                    // submitUpdate never reads it.
                    VehicleDetailActivity.this.brandItem = new GenericSearchItem(match.getId(), match.getName(), true);
                }

            }
        });
        // Before a brand pick, this is the only model load. A vehicle with no stored brand has
        // none until the user chooses a brand.
        if (this.vehicleDetailData.getVehicleBrandId() != null) {
            VehicleController viewModel = (VehicleController) this.getViewModel();
            int vehicleBrandId = this.vehicleDetailData.getVehicleBrandId();
            viewModel.loadModels(new GetVehicleModelsRequest(vehicleBrandId, 0), new Function1() {
                @Override
                public Object invoke(Object vehicleModels) {
                    this.onVehicleModels((List) vehicleModels);
                    return Unit.INSTANCE;
                }

                public final void onVehicleModels(List vehicleModels) {
                    GetVehicleModelResponse match = null;
                    for (Object element : vehicleModels) {
                        GetVehicleModelResponse vehicleModel = (GetVehicleModelResponse) element;
                        Integer vehicleModelId = VehicleDetailActivity.this.vehicleDetailData.getVehicleModelId();
                        // A null stored model id matches nothing, so modelItem stays null and
                        // submitUpdate falls back to the stored model id, which is also null.
                        if (vehicleModelId != null && vehicleModel.getId() == vehicleModelId.intValue()) {
                            match = vehicleModel;
                            break;
                        }
                    }

                    if (match != null) {
                        binding.layoutVehicleInfo.tilVehicleModels.getBinding().etCustom.setText(match.getName());
                        VehicleDetailActivity.this.modelItem = new GenericSearchItem(match.getId(), match.getName(), true);
                    }
                }
            });
        }

        // 0 means no year, matching the fleet branch's display rule. Otherwise the year becomes a
        // selected item whose id is the year and whose text is that number as a string.
        if (this.vehicleDetailData.getVehicleYear() != 0) {
            EditText yearField = binding.layoutVehicleInfo.tilVehicleYear.getBinding().etCustom;
            yearField.setText(String.valueOf(this.vehicleDetailData.getVehicleYear()));
            this.yearItem = new GenericSearchItem(this.vehicleDetailData.getVehicleYear(), String.valueOf(this.vehicleDetailData.getVehicleYear()), true);
        }

    }

    /**
     * Gives each of the four text inputs a validator and a callback. Every callback reruns
     * validateForm, so the update button is re-checked from any of these fields. Type, brand and
     * model use validateNameLetters through separate singletons. Year uses validateStartNotSpace.
     */
    private final void bindClickListeners() {
        VehicleDetailBinding binding = (VehicleDetailBinding) this.getBinding();
        binding.layoutVehicleInfo.tilVehicleType.setValidator(FieldValidatorVehicleType.instance, new Function0() {
            @Override
            public Object invoke() {
                this.refresh();
                return Unit.INSTANCE;
            }

            public final void refresh() {
                VehicleDetailActivity.this.validateForm();
            }
        });
        binding.layoutVehicleInfo.tilVehicleBrands.setValidator(FieldValidatorBrand.instance, new Function0() {
            @Override
            public Object invoke() {
                this.refresh();
                return Unit.INSTANCE;
            }

            public final void refresh() {
                VehicleDetailActivity.this.validateForm();
            }
        });
        binding.layoutVehicleInfo.tilVehicleModels.setValidator(FieldValidatorModel.instance, new Function0() {
            @Override
            public Object invoke() {
                this.refresh();
                return Unit.INSTANCE;
            }

            public final void refresh() {
                VehicleDetailActivity.this.validateForm();
            }
        });
        binding.layoutVehicleInfo.tilVehicleYear.setValidator(FieldValidatorYear.instance, new Function0() {
            @Override
            public Object invoke() {
                this.refresh();
                return Unit.INSTANCE;
            }

            public final void refresh() {
                VehicleDetailActivity.this.validateForm();
            }
        });
    }

    /**
     * Resolves model, type, year and fuel, then sends them with the id from vehicleDetailData.
     * Brand is never sent; only the model id is. A non-null fuelTypeId argument overrides every
     * other fuel source, but the update button passes null.
     */
    private final void submitUpdate(Integer fuelTypeId) {
        // A field falls back to the stored value when nothing was picked, and is sent empty when the pick was deselected.
        Integer vehicleModelId;
        // Example: with no pick and a stored model id of 12, 12 is sent. A picked item with id 30
        // and isSelected true sends 30. A picked item with isSelected false sends null.
        if (this.modelItem == null) {
            vehicleModelId = this.vehicleDetailData.getVehicleModelId();
        } else if (this.modelItem.isSelected()) {
            vehicleModelId = this.modelItem.getId();
        } else {
            vehicleModelId = null;
        }

        Integer vehicleTypeId;
        if (this.vehicleTypeItem == null) {
            vehicleTypeId = this.vehicleDetailData.getVehicleTypeId();
        } else if (this.vehicleTypeItem.isSelected()) {
            vehicleTypeId = this.vehicleTypeItem.getId();
        } else {
            vehicleTypeId = null;
        }

        Integer vehicleYear;
        if (this.yearItem == null) {
            // A stored year of 0 is sent as 0. populateForm leaves yearItem null in that case, so
            // this fallback branch is taken.
            vehicleYear = this.vehicleDetailData.getVehicleYear();
        } else if (this.yearItem.isSelected()) {
            vehicleYear = this.yearItem.getId();
        } else {
            vehicleYear = null;
        }

        if (fuelTypeId == null) {
            if (this.fuelItem == null) {
                fuelTypeId = this.vehicleDetailData.getFuelType();
            } else if (this.fuelItem.isSelected()) {
                fuelTypeId = this.fuelItem.getId();
            } else {
                fuelTypeId = null;
            }
        }

        UpdateVehicleRequest updateVehicleRequest = new UpdateVehicleRequest(vehicleModelId, vehicleTypeId, vehicleYear, fuelTypeId);
        ((VehicleController) this.getViewModel()).updateVehicle(this.vehicleDetailData.getId(), updateVehicleRequest, new Function0() {
            @Override
            public Object invoke() {
                this.onUpdated();
                return Unit.INSTANCE;
            }

            public final void onUpdated() {
                Intent intent = new Intent();
                intent.putExtra("MESSAGE_RES_ID", R.string.VehicleDetail_Label_VehicleUpdate);
                // The caller receives the string resource id under
                // MESSAGE_RES_ID.
                VehicleDetailActivity.this.setResult(Activity.RESULT_OK, intent);
                App.Companion.setLoggedIn(true);
                // setResult has to come before finish, or the caller would not receive the result.
                VehicleDetailActivity.this.finish();
            }
        });
    }

    public final SharedPreferences getPrefs() {
        return this.prefs;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    @Override
    public VehicleDetailBinding createBinding() {
        return VehicleDetailBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public Class getViewModelClass() {
        // Every getViewModel cast to VehicleController in this class depends on this class being
        // returned.
        return VehicleController.class;
    }

    @Override
    public void initTopBar(Integer numberOfSaves) {
        // numberOfSaves is not used. The left button sends a back press through the dispatcher, so
        // registered back callbacks run just as they do for the system back key.
        AppTopBar topBar = ((VehicleDetailBinding) this.getBinding()).topBar;
        AppTopBar.setLeftButtonDefaults(topBar, this.getString(R.string.VehicleDetail_Label_VehicleInfo), null, new Function0() {
            @Override
            public Object invoke() {
                this.onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                VehicleDetailActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        }, 2, null);
    }

    @Override
    public void onRecaptchaVerified() {
    }

    /**
     * Starts the asynchronous load, then wires the pickers and the update button straight away.
     * The pickers can therefore be opened before the load completes, when their lists or
     * selections may still be empty.
     */
    @Override
    protected void initViews() {
        final VehicleDetailBinding binding = (VehicleDetailBinding) this.getBinding();
        this.vehicleId = this.getIntent().getIntExtra("VEHICLE_ID", 0);
        this.loadVehicleDetail(new Function0() {
            @Override
            public Object invoke() {
                this.onLoadComplete();
                return Unit.INSTANCE;
            }

            public final void onLoadComplete() {
                // Must be assigned before populateForm, which reads fuelType to choose the fuel
                // label.
                VehicleDetailActivity.this.fuelType = VehicleDetailActivity.this.vehicleDetailData.getFuelType();
                // The model field gets the enabled style only when the vehicle already has a model
                // name. Picking a brand enables it later.
                if (VehicleDetailActivity.this.vehicleDetailData.getVehicleModelName() != null) {
                    binding.layoutVehicleInfo.tilVehicleModels.enableStyle();
                } else {
                    binding.layoutVehicleInfo.tilVehicleModels.disableStyle();
                }

                VehicleDetailActivity.this.populateForm();
            }
        });
        MaterialButton updateButton = binding.layoutVehicleInfo.btnUpdateVehicleInfo;
        // Stays disabled until a fuel, type or year pick enables it, or until validateForm passes.
        AppExtensionsKt.disableButton(updateButton);
        this.bindClickListeners();
        EditText fuelTypeField = binding.layoutVehicleInfo.tilFuelType.getBinding().etCustom;
        AppExtensionsKt.setOnClick(fuelTypeField, new Function0() {
            @Override
            public Object invoke() {
                this.onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                String gasoline = VehicleDetailActivity.this.getString(R.string.Dashboard_VehicleIdentification_Checkbox_Gasoline);
                // Only ids 0 and 1 are offered, and an item is preselected when fuelType equals
                // its id. A stored value such as 2 therefore preselects neither item.
                GenericSearchItem gasolineItem = new GenericSearchItem(0, gasoline, VehicleDetailActivity.this.fuelType == 0);
                String diesel = VehicleDetailActivity.this.getString(R.string.Dashboard_VehicleIdentification_Checkbox_Diesel);
                GenericSearchItem dieselItem = new GenericSearchItem(1, diesel, VehicleDetailActivity.this.fuelType == 1);
                ArrayList fuelArray = CollectionsKt.arrayListOf(gasolineItem, dieselItem);
                String title = VehicleDetailActivity.this.getString(R.string.Dashboard_Hint_FuelType_CarInfo);
                SearchBottomSheet searchBottomSheet = new SearchBottomSheet(VehicleDetailActivity.this, fuelArray, title, null, null, true, Boolean.TRUE, Boolean.FALSE, null, null, null, null, 3856, null);
                searchBottomSheet.listenItemSelected(new Function1() {
                    @Override
                    public Object invoke(Object item) {
                        this.onItemSelected((GenericSearchItem) item);
                        return Unit.INSTANCE;
                    }

                    public final void onItemSelected(GenericSearchItem item) {
                        // A null item from the sheet leaves every field and the button unchanged.
                        if (item != null) {
                            VehicleDetailActivity.this.fuelItem = item;
                            // fuelType follows the pick, so the next opening of the sheet
                            // preselects the new choice.
                            VehicleDetailActivity.this.fuelType = item.getId();
                            MaterialButton saveButton = binding.layoutVehicleInfo.btnUpdateVehicleInfo;
                            // The button is enabled first. validateForm right after may disable it
                            // again if brand text is set without model text.
                            AppExtensionsKt.enableButton(saveButton);
                            binding.layoutVehicleInfo.tilFuelType.getBinding().etCustom.setText(item.getName());
                            VehicleDetailActivity.this.validateForm();
                        }
                    }
                });
                searchBottomSheet.show();
            }
        });
        EditText vehicleTypeField = binding.layoutVehicleInfo.tilVehicleType.getBinding().etCustom;
        AppExtensionsKt.setOnClick(vehicleTypeField, new Function0() {
            @Override
            public Object invoke() {
                this.onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                Iterable<GetVehicleTypesResponse> vehicleTypes = (Iterable) ((VehicleController) VehicleDetailActivity.this.getViewModel()).getVehicleTypes();
                // Sizes the list to the source's size, or to 10 when the source is not a
                // Collection.
                Collection<GenericSearchItem> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vehicleTypes, 10));
                for (GetVehicleTypesResponse vehicleType : vehicleTypes) {
                    GenericSearchItem selected = VehicleDetailActivity.this.vehicleTypeItem;
                    boolean isSelected = false;
                    // Only the type whose id equals vehicleTypeItem's id is preselected. A null
                    // vehicleTypeItem preselects nothing.
                    if (selected != null && selected.getId() == vehicleType.getId()) {
                        isSelected = true;
                    }

                    destination.add(new GenericSearchItem(vehicleType.getId(), vehicleType.getName(), isSelected));
                }

                ArrayList<GenericSearchItem> vehicleTypesArray = new ArrayList<>(destination);
                String title = VehicleDetailActivity.this.getString(R.string.BaseVehicleInfo_Hint_SelectVehicleKind);
                String searchHint = VehicleDetailActivity.this.getString(R.string.BaseVehicleInfo_Hint_SearchVehicleKind);
                SearchBottomSheet searchBottomSheet = new SearchBottomSheet(VehicleDetailActivity.this, vehicleTypesArray, title, searchHint, null, false, null, null, null, null, null, null, 4080, null);
                searchBottomSheet.listenItemSelected(new Function1() {
                    @Override
                    public Object invoke(Object item) {
                        this.onItemSelected((GenericSearchItem) item);
                        return Unit.INSTANCE;
                    }

                    public final void onItemSelected(GenericSearchItem item) {
                        if (item != null) {
                            // The sheet's item is stored as returned, so its isSelected flag
                            // decides in submitUpdate whether this id or null is sent.
                            VehicleDetailActivity.this.vehicleTypeItem = item;
                            MaterialButton saveButton = binding.layoutVehicleInfo.btnUpdateVehicleInfo;
                            AppExtensionsKt.enableButton(saveButton);
                            binding.layoutVehicleInfo.tilVehicleType.getBinding().etCustom.setText(item.getName());
                            VehicleDetailActivity.this.validateForm();
                        }
                    }
                });
                searchBottomSheet.show();
            }
        });
        EditText brandField = binding.layoutVehicleInfo.tilVehicleBrands.getBinding().etCustom;
        AppExtensionsKt.setOnClick(brandField, new Function0() {
            @Override
            public Object invoke() {
                this.onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                Iterable<GetVehicleBrandsResponse> brands = (Iterable) ((VehicleController) VehicleDetailActivity.this.getViewModel()).getBrands();
                Collection<GenericSearchItem> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(brands, 10));
                for (GetVehicleBrandsResponse brand : brands) {
                    GenericSearchItem selected = VehicleDetailActivity.this.brandItem;
                    boolean isSelected = false;
                    if (selected != null && selected.getId() == brand.getId()) {
                        isSelected = true;
                    }

                    destination.add(new GenericSearchItem(brand.getId(), brand.getName(), isSelected));
                }

                ArrayList<GenericSearchItem> brandsArray = new ArrayList<>(destination);
                String title = VehicleDetailActivity.this.getString(R.string.BaseVehicleInfo_Hint_SelectVehicleBrand);
                String searchHint = VehicleDetailActivity.this.getString(R.string.BaseVehicleInfo_Hint_SearchVehicleBrand);
                SearchBottomSheet searchBottomSheet = new SearchBottomSheet(VehicleDetailActivity.this, brandsArray, title, searchHint, null, false, null, null, null, null, null, null, 4080, null);
                searchBottomSheet.listenItemSelected(new Function1() {
                    @Override
                    public Object invoke(Object item) {
                        this.onItemSelected((GenericSearchItem) item);
                        return Unit.INSTANCE;
                    }

                    // Choosing a brand clears the model text and reloads models for the new brand.
                    // This pick does not enable the button itself.
                    public final void onItemSelected(GenericSearchItem item) {
                        if (item != null) {
                            VehicleDetailActivity.this.brandItem = item;
                            binding.layoutVehicleInfo.tilVehicleBrands.getBinding().etCustom.setText(item.getName());
                            binding.layoutVehicleInfo.tilVehicleModels.enableStyle();
                            binding.layoutVehicleInfo.tilVehicleModels.getBinding().etCustom.getText().clear();
                            // Reads the id of the brandItem stored just above. setModels in the
                            // callback makes the new list what the model sheet reads from the view
                            // model.
                            GetVehicleModelsRequest vehicleModelsRequest = new GetVehicleModelsRequest(VehicleDetailActivity.this.brandItem.getId(), 0);
                            ((VehicleController) VehicleDetailActivity.this.getViewModel()).loadModels(vehicleModelsRequest, new Function1() {
                                @Override
                                public Object invoke(Object models) {
                                    this.onModelsLoaded((List) models);
                                    return Unit.INSTANCE;
                                }

                                public final void onModelsLoaded(List models) {
                                    ((VehicleController) VehicleDetailActivity.this.getViewModel()).setModels(models);
                                }
                            });
                            // Runs before the model load returns. With the model text just cleared
                            // and brand text set, it disables the update button until a model is
                            // picked.
                            VehicleDetailActivity.this.validateForm();
                        }
                    }
                });
                searchBottomSheet.show();
            }
        });
        EditText modelField = binding.layoutVehicleInfo.tilVehicleModels.getBinding().etCustom;
        AppExtensionsKt.setOnClick(modelField, new Function0() {
            @Override
            public Object invoke() {
                this.onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                // Lists whatever models the view model holds at tap time. After a brand pick, that
                // is the list passed to setModels.
                Iterable<GetVehicleModelResponse> models = (Iterable) ((VehicleController) VehicleDetailActivity.this.getViewModel()).getModels();
                Collection<GenericSearchItem> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(models, 10));
                for (GetVehicleModelResponse model : models) {
                    GenericSearchItem selected = VehicleDetailActivity.this.modelItem;
                    boolean isSelected = false;
                    if (selected != null && selected.getId() == model.getId()) {
                        isSelected = true;
                    }

                    destination.add(new GenericSearchItem(model.getId(), model.getName(), isSelected));
                }

                ArrayList<GenericSearchItem> modelsArray = new ArrayList<>(destination);
                String title = VehicleDetailActivity.this.getString(R.string.BaseVehicleInfo_Hint_SelectVehicleModel);
                String searchHint = VehicleDetailActivity.this.getString(R.string.BaseVehicleInfo_Hint_SearchVehicleModel);
                SearchBottomSheet searchBottomSheet = new SearchBottomSheet(VehicleDetailActivity.this, modelsArray, title, searchHint, null, false, null, null, null, null, null, null, 4080, null);
                searchBottomSheet.listenItemSelected(new Function1() {
                    @Override
                    public Object invoke(Object item) {
                        this.onItemSelected((GenericSearchItem) item);
                        return Unit.INSTANCE;
                    }

                    public final void onItemSelected(GenericSearchItem item) {
                        if (item != null) {
                            // No enableButton call here. validateForm enables the button when the
                            // model text is set.
                            VehicleDetailActivity.this.modelItem = item;
                            binding.layoutVehicleInfo.tilVehicleModels.getBinding().etCustom.setText(item.getName());
                            VehicleDetailActivity.this.validateForm();
                        }
                    }
                });
                searchBottomSheet.show();
            }
        });
        EditText yearField = binding.layoutVehicleInfo.tilVehicleYear.getBinding().etCustom;
        AppExtensionsKt.setOnClick(yearField, new Function0() {
            @Override
            public Object invoke() {
                this.onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                // The year sheet reads years, which populateForm fills only after the vehicle
                // loads. Before that the sheet has no items.
                Iterable<Integer> yearList = VehicleDetailActivity.this.years;
                Collection<GenericSearchItem> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(yearList, 10));
                for (Number number : yearList) {
                    int year = number.intValue();
                    String yearText = String.valueOf(year);
                    GenericSearchItem selected = VehicleDetailActivity.this.yearItem;
                    boolean isSelected = false;
                    // Preselects the entry equal to yearItem's id, which populateForm sets to the
                    // stored year when that year is non-zero.
                    if (selected != null && selected.getId() == year) {
                        isSelected = true;
                    }

                    destination.add(new GenericSearchItem(year, yearText, isSelected));
                }

                ArrayList<GenericSearchItem> yearsArray = new ArrayList<>(destination);
                String title = VehicleDetailActivity.this.getString(R.string.BaseVehicleInfo_Hint_SelectVehicleYear);
                String searchHint = VehicleDetailActivity.this.getString(R.string.BaseVehicleInfo_Hint_SearchVehicleYear);
                SearchBottomSheet searchBottomSheet = new SearchBottomSheet(VehicleDetailActivity.this, yearsArray, title, searchHint, null, false, null, null, null, null, null, null, 4080, null);
                searchBottomSheet.listenItemSelected(new Function1() {
                    @Override
                    public Object invoke(Object item) {
                        this.onItemSelected((GenericSearchItem) item);
                        return Unit.INSTANCE;
                    }

                    public final void onItemSelected(GenericSearchItem item) {
                        if (item != null) {
                            VehicleDetailActivity.this.yearItem = item;
                            binding.layoutVehicleInfo.tilVehicleYear.getBinding().etCustom.setText(item.getName());
                            MaterialButton saveButton = binding.layoutVehicleInfo.btnUpdateVehicleInfo;
                            AppExtensionsKt.enableButton(saveButton);
                            VehicleDetailActivity.this.validateForm();
                        }
                    }
                });
                searchBottomSheet.show();
            }
        });
        MaterialButton submitButton = binding.layoutVehicleInfo.btnUpdateVehicleInfo;
        submitButton.setText(this.getString(R.string.Common_Button_Update));
        AppExtensionsKt.setOnClick(submitButton, new Function0() {
            @Override
            public Object invoke() {
                this.onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                // Passing null makes submitUpdate take the fuel from fuelItem, or from the stored
                // fuel type when there has been no pick.
                VehicleDetailActivity.this.submitUpdate(null);
            }
        });
    }
}
