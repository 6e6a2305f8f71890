/*
 * Shows one vehicle and lets the user change it. initViews reads the id and active flag from the
 * intent, wires the buttons and calls loadVehicle. loadVehicle fetches the vehicle for the stored
 * customer code, and showVehicle fills the views and the fuel switch. Child screens that can
 * change the vehicle are started through changeLauncher. A RESULT_OK from any of them is passed on
 * and triggers a reload. The switch is only ever set through setSwitch, whose bindingSwitch guard
 * keeps programmatic changes from being read as user taps.
 */
package com.norsavio.mobilx.ui.vehicle.dashboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.norsavio.mobilx.model.VehicleFleetItem;
import com.norsavio.mobilx.network.model.BaseResponseModel;
import com.norsavio.mobilx.ui.transaction.historyreportlist.TransactionHistoryReportListActivity;
import com.norsavio.mobilx.ui.transaction.tab.TransactionTabActivity;
import com.norsavio.mobilx.ui.vehicle.detail.VehicleDetailActivity;
import com.norsavio.mobilx.ui.vehicle.register.user.UserListActivity;
import com.norsavio.mobilx.ui.vehicle.register.user.VehicleRegisterUserActivity;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import java.util.List;

import app.binding.IconTitleItemBinding;
import app.binding.VehicleDashboardBinding;
import app.ui.AlertDialogsKt;
import app.vehicle.service.VehicleFleetRepository;
import kotlin.Unit;
import tr.com.opet.otobilim.R;
import ui.base.BaseActivity;

/**
 * One vehicle of the selected company, opened from the vehicle list with PROCESS_STATUS, VEHICLE_ID,
 * PLATE and IS_ACTIVE: its type, fuel and year, the first user's limits and contact, and a switch
 * that opens or closes the vehicle to refueling; buttons lead to its drivers, its limit report and
 * its fuel history. Any change made here (switch, new user, vehicle
 * update) is handed back with RESULT_OK so the list reloads.
 */
public final class VehicleDashboardActivity extends BaseActivity<VehicleDashboardBinding, VehicleFleetRepository> {
    /**
     * Source of the selected company's customer code. It must be assigned before initViews,
     * because loadVehicle reads it at once.
     */
    public SharedPreferences prefs;
    private int vehicleId;
    /**
     * Last confirmed active state, first from the intent and then from the server. setActive puts
     * the switch back to this value until a request succeeds.
     */
    private boolean isActive;
    /**
     * True only while setSwitch changes the switch, so the change listener ignores programmatic
     * updates. Without it, every reload or revert would fire setActive and send a request.
     */
    private boolean bindingSwitch;
    /**
     * One launcher is shared by the edit, add-user and user-list screens. RESULT_OK from any of
     * them marks this screen's result OK and reloads the vehicle; any other result is ignored. It
     * is registered as a field initializer because registerForActivityResult must be called before
     * the activity is started.
     */
    private final ActivityResultLauncher<Intent> changeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK);
                    loadVehicle();
                }
            });

    @Override
    public Class<VehicleFleetRepository> getViewModelClass() {
        return VehicleFleetRepository.class;
    }

    @Override
    public VehicleDashboardBinding createBinding() {
        return VehicleDashboardBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initTopBar(Integer titleResId) {
        // A missing PLATE gives an empty title. Back goes through the dispatcher, so any
        // registered back callbacks still run.
        String plate = getIntent().getStringExtra("PLATE");
        getBinding().layoutTopbar.setup(plate != null ? AppExtensionsKt.formatPlate(plate) : "", null, () -> {
            getOnBackPressedDispatcher().onBackPressed();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onRecaptchaVerified() {}

    @Override
    protected void initViews() {
        // A missing VEHICLE_ID becomes 0, which is then sent as-is in every request.
        vehicleId = getIntent().getIntExtra("VEHICLE_ID", 0);
        isActive = getIntent().getBooleanExtra("IS_ACTIVE", false);
        VehicleDashboardBinding binding = getBinding();
        // Until the load returns, the switch shows the intent's IS_ACTIVE.
        setSwitch(isActive);
        binding.layoutActiveFuel.fuelSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (!bindingSwitch) {
                setActive(checked);
            }
        });
        AppExtensionsKt.setOnClick(binding.layoutVehicleInfo.editButton, () -> {
            Intent intent = new Intent(this, VehicleDetailActivity.class);
            intent.putExtra("VEHICLE_ID", vehicleId);
            changeLauncher.launch(intent);
            return Unit.INSTANCE;
        });
        AppExtensionsKt.setOnClick(binding.btnAddNewUser, () -> {
            Intent intent = new Intent(this, VehicleRegisterUserActivity.class);
            intent.putExtra("USER_IS_ACTIVE", true);
            intent.putExtra("PROCESS_TYPE", "PROCESS_TYPE_ADD");
            intent.putExtra("USER_VEHICLE_ID", vehicleId);
            changeLauncher.launch(intent);
            return Unit.INSTANCE;
        });
        // The vehicle's drivers (edit limits, delete); coming back reloads the limits shown here.
        AppExtensionsKt.setOnClick(binding.btnUserInfoEdit, () -> {
            changeLauncher.launch(new Intent(this, UserListActivity.class).putExtra("VEHICLE_ID", vehicleId));
            return Unit.INSTANCE;
        });
        // The vehicle's limit changes.
        AppExtensionsKt.setOnClick(binding.btnTransactionReport, () -> {
            // The report and fuel history use startActivity rather than changeLauncher, so
            // returning from them neither reloads nor sets a result.
            startActivity(new Intent(this, TransactionHistoryReportListActivity.class)
                    .putExtra("VEHICLE_ID", vehicleId).putExtra("VEHICLE_PLATE", getIntent().getStringExtra("PLATE")));
            return Unit.INSTANCE;
        });
        // The vehicle's fuel purchases, on the successful tab.
        AppExtensionsKt.setOnClick(binding.btnFuelHistory, () -> {
            startActivity(new Intent(this, TransactionTabActivity.class)
                    .putExtra("selected_vehicle_id", vehicleId).putExtra("currentItem", 0));
            return Unit.INSTANCE;
        });
        loadVehicle();
    }

    private String customerCode() {
        // With no company selected, the code is the empty string.
        return prefs.getString("SEL_COMPANY_CUSTOMER_CODE", "");
    }

    private void loadVehicle() {
        getViewModel().getVehicle(customerCode(), vehicleId, data -> {
            // Only the first vehicle in the list is shown. An empty list leaves every view as it
            // was.
            List<VehicleFleetItem> vehicles = (List<VehicleFleetItem>) data;
            if (!vehicles.isEmpty()) {
                showVehicle(vehicles.get(0));
            }
            return Unit.INSTANCE;
        });
    }

    private void showVehicle(VehicleFleetItem vehicle) {
        VehicleDashboardBinding binding = getBinding();
        binding.layoutVehicleInfo.vehicleLayout.brandDescText.setText(vehicle.getBrand() != null ? vehicle.getBrand().getName() : "-");
        binding.layoutVehicleInfo.vehicleLayout.modelDescText.setText(vehicle.getModel() != null ? vehicle.getModel().getName() : "-");
        binding.layoutVehicleInfo.vehicleTypeDesc.setText(vehicle.getType() != null ? vehicle.getType().getName() : "-");
        // A fuel type of 0 shows gasoline; any other value, for example 1 or 2, shows diesel.
        binding.layoutVehicleInfo.fuelTypeDesc.setText(getString(vehicle.getFuelType() == 0
                ? R.string.Dashboard_VehicleIdentification_Checkbox_Gasoline
                : R.string.Dashboard_VehicleIdentification_Checkbox_Diesel));
        binding.layoutVehicleInfo.yearDesc.setText(vehicle.getYear() != null ? String.valueOf(vehicle.getYear()) : "-");

        // The limits are those of the first user; a vehicle without users shows the add button.
        boolean hasUser = !vehicle.getUsers().isEmpty();
        // Without a user, the one-time and monthly limits show a formatted 0.0, while the
        // remaining limit still comes from the vehicle itself.
        VehicleFleetItem.User user = hasUser ? vehicle.getUsers().get(0) : null;
        showLimit(binding.layoutOneTimeLimit, R.string.Common_Label_OneTimePurchaseLimit, user != null ? user.getMaxLimit() : 0.0);
        showLimit(binding.layoutMonthlyLimit, R.string.Common_Label_MonthlyLimit, user != null ? user.getMonthLimit() : 0.0);
        showLimit(binding.layoutRemainingInfo, R.string.Dashboard_Label_RemainingLimit, vehicle.getRemainingMonthLimit());
        binding.userInfoContainer.setVisibility(hasUser ? View.VISIBLE : View.GONE);
        binding.btnAddNewUser.setVisibility(hasUser ? View.GONE : View.VISIBLE);
        if (user != null) {
            binding.layoutUserInfo.tvName.setText(user.getFullName());
            binding.layoutUserInfo.tvPhone.setText(AppExtensionsKt.formatPhone(user.getPhone()));
        }
        // The server's state replaces the intent's IS_ACTIVE. It is applied through setSwitch so
        // the listener does not fire.
        isActive = vehicle.getActiveStatus();
        setSwitch(isActive);
    }

    private void showLimit(IconTitleItemBinding item, int titleRes, double value) {
        item.tvTitle.setText(getString(titleRes));
        item.tvValue.setText(AppExtensionsKt.formatPrice(this, value));
    }

    private void setSwitch(boolean checked) {
        // CompoundButton calls its change listener from within setChecked, so the flag must be set
        // before the call and cleared after it. If the state is unchanged, no callback fires.
        bindingSwitch = true;
        getBinding().layoutActiveFuel.fuelSwitch.setChecked(checked);
        bindingSwitch = false;
    }

    /**
     * The switch shows the new state only once the request succeeds; on failure it is set back.
     */
    private void setActive(boolean active) {
        // The switch first goes back to the confirmed state. Example: isActive is false and the
        // user turns the switch on; it is set off again, a request with active=true is sent, and
        // only on success do isActive and the switch become true.
        setSwitch(isActive);
        getViewModel().setVehicleActiveState(customerCode(), vehicleId, active, body -> {
            isActive = active;
            setSwitch(active);
            // Tells the vehicle list a change was made, so it reloads.
            setResult(RESULT_OK);
            // A null message shows no alert; the new state is still applied.
            String message = ((BaseResponseModel) body).getMessage();
            if (message != null) {
                AlertDialogsKt.showSuccessAlertText(this, message);
            }
            return Unit.INSTANCE;
        });
    }
}
