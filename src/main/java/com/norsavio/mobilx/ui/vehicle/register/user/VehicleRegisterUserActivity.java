/*
 * Screen for adding, editing or removing a single vehicle driver. initViews picks a fragment from
 * the PROCESS_TYPE extra: update and delete get a VehicleUpdateUserFragment built from the
 * VEHICLE_DRIVER parcel, and any other non-null value gets a VehicleExtraUserFragment; it then
 * sets the top bar title. Of the VehicleDriverCallbacks methods, onDriverAdded sends an update
 * request, onDriverRemoved an add request and onRegistrationComplete a delete request through
 * VehicleUserController. Each one finishes with RESULT_OK and a PROCESS_TYPE naming what was done.
 * When IS_SERVICE_CALL_REQUIRED is false, onDriverAdded and onDriverRemoved send no request and
 * hand the driver back in the result.
 */
package com.norsavio.mobilx.ui.vehicle.register.user;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;

import ui.base.BaseActivity;

import app.binding.VehicleRegisterUserBinding;

import com.norsavio.mobilx.App;
import com.norsavio.mobilx.model.CreateVehicleRequest;
import com.norsavio.mobilx.model.ProcessedCard;
import com.norsavio.mobilx.model.UpdateVehicleUserRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tr.com.opet.otobilim.R;

import app.payment2.VehicleDriverCallbacks;
import app.payment2.VehicleUserController;

public final class VehicleRegisterUserActivity extends BaseActivity implements VehicleDriverCallbacks {
    /**
     * Provides the company customer code for every request; it must be set before any callback
     * runs.
     */
    public SharedPreferences prefs;

    @Override
    public void onRegistrationComplete() {
        VehicleUserController vehicleUserController = (VehicleUserController) getViewModel();
        String string = getPrefs().getString("SEL_COMPANY_CUSTOMER_CODE", "");
        kotlin.jvm.internal.Intrinsics.checkNotNull(string);
        vehicleUserController.deleteVehicleUser(string, getIntent().getIntExtra("VEHICLE_USER_ID", 0), () -> {
            Activity activity = VehicleRegisterUserActivity.this;
            Intent intent = new Intent();
            intent.putExtra("PROCESS_TYPE", "PROCESS_TYPE_DELETE");
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            activity.setResult(Activity.RESULT_OK, intent);
            App.Companion.setLoggedIn(true);
            VehicleRegisterUserActivity.this.finish();
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public Class getViewModelClass() {
        return VehicleUserController.class;
    }

    @Override
    public void initTopBar(Integer resultCode) {
    }

    @Override
    public void onDriverAdded(CreateVehicleRequest.VehicleDriver updatedDriver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatedDriver, "updatedDriver");
        // The extra defaults to true, so a caller that leaves it out gets the update request.
        if (getIntent().getBooleanExtra("IS_SERVICE_CALL_REQUIRED", true)) {
            VehicleUserController vehicleUserController = (VehicleUserController) getViewModel();
            String string = getPrefs().getString("SEL_COMPANY_CUSTOMER_CODE", "");
            kotlin.jvm.internal.Intrinsics.checkNotNull(string);
            int intExtra = getIntent().getIntExtra("VEHICLE_USER_ID", 0);
            String firstName = updatedDriver.getUser().getFirstName();
            boolean isActive = updatedDriver.isActive();
            String lastName = updatedDriver.getUser().getLastName();
            int maxLimit = updatedDriver.getMaxLimit();
            int monthLimit = updatedDriver.getMonthLimit();
            String phoneNumber = updatedDriver.getUser().getPhoneNumber();
            List<ProcessedCard> clientCards = updatedDriver.getClientCards();
            // A null card list throws here, before any request is built.
            kotlin.jvm.internal.Intrinsics.checkNotNull(clientCards);
            Iterable<ProcessedCard> iterable = clientCards;
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ProcessedCard processedCard : iterable) {
                // Newly added cards are sent with id 0
                arrayList.add(new UpdateVehicleUserRequest.PaymentCard(kotlin.jvm.internal.Intrinsics.areEqual(processedCard.getProcessType(), "PROCESS_TYPE_ADD") ? 0 : processedCard.getId(), processedCard.getCardname()));
            }
            // The request takes its fields in the order first name, active flag, last name, max
            // limit, month limit, cards, phone, which is not the order they were read above.
            vehicleUserController.updateVehicleUser(string, intExtra, new UpdateVehicleUserRequest(firstName, isActive, lastName, maxLimit, monthLimit, arrayList, phoneNumber), () -> {
                Activity activity = VehicleRegisterUserActivity.this;
                Intent intent = new Intent();
                intent.putExtra("PROCESS_TYPE", "PROCESS_TYPE_UPDATE");
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                activity.setResult(Activity.RESULT_OK, intent);
                App.Companion.setLoggedIn(true);
                VehicleRegisterUserActivity.this.finish();
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        // Local path: the edited driver goes back under PROCESSED_VEHICLE_DRIVER, tagged as an
        // update.
        Intent intent = new Intent();
        intent.putExtra("PROCESS_TYPE", "PROCESS_TYPE_UPDATE");
        intent.putExtra("PROCESSED_VEHICLE_DRIVER", updatedDriver);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initViews() {
        // The delete button stays hidden unless the caller passes false, as UserListActivity does;
        // the remaining limit and the active flag both default to false.
        boolean booleanExtra = getIntent().getBooleanExtra("HIDE_DELETE_BUTTON", true);
        boolean booleanExtra2 = getIntent().getBooleanExtra("VISIBLE_REMAINING_LIMIT", false);
        String stringExtra = getIntent().getStringExtra("PROCESS_TYPE");
        boolean booleanExtra3 = getIntent().getBooleanExtra("USER_IS_ACTIVE", false);
        // A null PROCESS_TYPE places no fragment, but the title below is still set.
        if (stringExtra != null) {
            int hashCode = stringExtra.hashCode();
            VehicleUserBaseFragment fragment;
            // Each hash match is confirmed with equals, and every value that matches nothing,
            // including a colliding string, ends in VehicleExtraUserFragment.
            if (hashCode != -29411860) {
                if (hashCode != 51725408) {
                    if (hashCode == 548337534 && stringExtra.equals("PROCESS_TYPE_UPDATE")) {
                        // An update requires the VEHICLE_DRIVER parcel; checkNotNull throws when
                        // the caller did not send one.
                        Parcelable parcelableExtra = getIntent().getParcelableExtra("VEHICLE_DRIVER");
                        kotlin.jvm.internal.Intrinsics.checkNotNull(parcelableExtra);
                        fragment = VehicleUpdateUserFragment.Companion.newInstance(booleanExtra3, (CreateVehicleRequest.VehicleDriver) parcelableExtra, booleanExtra, booleanExtra2);
                    } else {
                        fragment = VehicleExtraUserFragment.Companion.newInstance(booleanExtra3);
                    }
                } else if (stringExtra.equals("PROCESS_TYPE_DELETE")) {
                    Parcelable parcelableExtra2 = getIntent().getParcelableExtra("VEHICLE_DRIVER");
                    kotlin.jvm.internal.Intrinsics.checkNotNull(parcelableExtra2);
                    // Delete ignores both display extras and passes false in their places.
                    fragment = VehicleUpdateUserFragment.Companion.newInstance(booleanExtra3, (CreateVehicleRequest.VehicleDriver) parcelableExtra2, false, false);
                } else {
                    fragment = VehicleExtraUserFragment.Companion.newInstance(booleanExtra3);
                }
            } else if (stringExtra.equals("PROCESS_TYPE_ADD")) {
                fragment = VehicleExtraUserFragment.Companion.newInstance(booleanExtra3);
            } else {
                fragment = VehicleExtraUserFragment.Companion.newInstance(booleanExtra3);
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
        // Only PROCESS_TYPE_ADD gets the lowercased add label; Locale.ROOT keeps the lowercasing
        // independent of the device language. Update, delete, null and any other value get the
        // user-and-limit title.
        String string = kotlin.jvm.internal.Intrinsics.areEqual(stringExtra, "PROCESS_TYPE_ADD") ? getString(R.string.Common_Button_AddNewUser).toLowerCase(Locale.ROOT) : kotlin.jvm.internal.Intrinsics.areEqual(stringExtra, "PROCESS_TYPE_UPDATE") ? getString(R.string.FleetManager_Title_Label_UserAndLimit_Info) : getString(R.string.FleetManager_Title_Label_UserAndLimit_Info);
        ((VehicleRegisterUserBinding) getBinding()).topBar.setRightButton(string, () -> {
            // Finishing without setResult returns RESULT_CANCELED, so the caller's launcher
            // callback changes nothing.
            VehicleRegisterUserActivity.this.finish();
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void onDriverRemoved(CreateVehicleRequest.VehicleDriver vehicleDriver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vehicleDriver, "vehicleDriver");
        // A vehicle still being registered has no id yet: as in onDriverAdded, the driver goes
        // back in VEHICLE_DRIVER for the caller to keep, and no request is sent.
        if (!getIntent().getBooleanExtra("IS_SERVICE_CALL_REQUIRED", true)) {
            Intent intent = new Intent();
            intent.putExtra("PROCESS_TYPE", "PROCESS_TYPE_ADD");
            intent.putExtra("VEHICLE_DRIVER", vehicleDriver);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }
        VehicleUserController vehicleUserController = (VehicleUserController) getViewModel();
        String string = getPrefs().getString("SEL_COMPANY_CUSTOMER_CODE", "");
        kotlin.jvm.internal.Intrinsics.checkNotNull(string);
        // The vehicle id is read from USER_VEHICLE_ID (0 if absent); on success the result is
        // tagged PROCESS_TYPE_ADD.
        vehicleUserController.addNewDriver(string, getIntent().getIntExtra("USER_VEHICLE_ID", 0), vehicleDriver, () -> {
            Activity activity = VehicleRegisterUserActivity.this;
            Intent intent = new Intent();
            intent.putExtra("PROCESS_TYPE", "PROCESS_TYPE_ADD");
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            activity.setResult(Activity.RESULT_OK, intent);
            App.Companion.setLoggedIn(true);
            VehicleRegisterUserActivity.this.finish();
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Throws UninitializedPropertyAccessException while prefs is null, so the return null is never
     * reached.
     */
    public final SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefs");
        return null;
    }

    @Override
    public void onRecaptchaVerified() {
    }

    @Override
    public VehicleRegisterUserBinding createBinding() {
        VehicleRegisterUserBinding inflate = VehicleRegisterUserBinding.inflate(getLayoutInflater());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}
