/*
 * Lists the users attached to one vehicle and opens the edit screen for a chosen user. initViews
 * reads the vehicle id and calls onRecaptchaVerified, which asks VehicleUsersController for that
 * vehicle's users under the company code in prefs and, once they arrive, shows a UserListFragment;
 * getUsers then exposes the controller's list to the view as GenericUserItem objects. updateUser
 * first requires a priority card, then launches VehicleRegisterUserActivity through
 * editUserLauncher with the driver packed into extras. An OK result shows a success alert and
 * reloads the list. The prefs field must be set before any loading call, because getPrefs throws
 * while it is null.
 */
package com.norsavio.mobilx.ui.vehicle.register.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import ui.base.BaseActivity;

import app.binding.UserListBinding;

import com.norsavio.mobilx.model.CreateVehicleRequest;
import com.norsavio.mobilx.model.GenericUserItem;
import com.norsavio.mobilx.model.VehicleFleetItem;
import com.norsavio.mobilx.ui.payment.selection.PaymentSelectionActivity;
import com.norsavio.mobilx.utils.AppTopBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tr.com.opet.otobilim.R;

import app.ui.AlertDialogsKt;
import app.ui.ClientCardStore;

import app.payment2.UserListView;
import app.payment2.VehicleUsersController;

public final class UserListActivity extends BaseActivity implements UserListView {
    /**
     * Source of the selected company customer code and of the priority card check; read only
     * through getPrefs.
     */
    public SharedPreferences prefs;
    private ActivityResultLauncher addUserLauncher;
    private ActivityResultLauncher editUserLauncher;
    /**
     * Holds -1 until updateUser records the tapped position.
     */
    private int selectedIndex = -1;
    /**
     * Taken from the VEHICLE_ID extra in initViews (0 when missing) and sent with every user list
     * request.
     */
    private int vehicleId;

    public UserListActivity() {
        // Launchers have to be registered before the activity is started, so both are registered
        // here in the constructor rather than when they are launched.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> onUserAddedResult(this, (ActivityResult) result));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul…NewData()\n        }\n    }");
        this.addUserLauncher = registerForActivityResult;
        ActivityResultLauncher registerForActivityResult2 = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> onUserEditedResult(this, (ActivityResult) result));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(registerForActivityResult2, "registerForActivityResul…        }\n        }\n    }");
        this.editUserLauncher = registerForActivityResult2;
    }

    /**
     * Receives the activity explicitly because it is static; on RESULT_OK it shows the added alert
     * and reloads the list through onRecaptchaVerified.
     */
    private static final void onUserAddedResult(UserListActivity this$0, ActivityResult result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any other result leaves the list as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            AlertDialogsKt.showSuccessAlert(this$0, R.string.Common_Alerts_UserInformation_Added);
            this$0.onRecaptchaVerified();
        }
    }

    /**
     * Reads PROCESS_TYPE from the returned intent; update and delete both show the same Updated
     * alert and reload, while missing data, a null type or any other value does nothing.
     */
    private static final void onUserEditedResult(UserListActivity this$0, ActivityResult result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            String stringExtra = data != null ? data.getStringExtra("PROCESS_TYPE") : null;
            if (stringExtra != null) {
                // The hash is only a quick filter; each match is confirmed with equals, so another
                // string with the same hash falls through with no alert.
                int hashCode = stringExtra.hashCode();
                if (hashCode != 51725408) {
                    if (hashCode == 548337534 && stringExtra.equals("PROCESS_TYPE_UPDATE")) {
                        AlertDialogsKt.showSuccessAlert(this$0, R.string.Common_Alerts_UserInformation_Updated);
                        this$0.onRecaptchaVerified();
                    }
                } else if (stringExtra.equals("PROCESS_TYPE_DELETE")) {
                    AlertDialogsKt.showSuccessAlert(this$0, R.string.Common_Alerts_UserInformation_Updated);
                    this$0.onRecaptchaVerified();
                }
            }
        }
    }

    @Override
    public Class getViewModelClass() {
        return VehicleUsersController.class;
    }

    @Override
    public void initTopBar(Integer resultCode) {
        AppTopBar appTopBar = ((UserListBinding) getBinding()).layoutTopbar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appTopBar, "binding.layoutTopbar");
        // The Users button sends the press through the back-press dispatcher, so it acts like a
        // system back press.
        AppTopBar.setLeftButtonDefaults$default(appTopBar, getString(R.string.Common_Label_Users), null, () -> {
            UserListActivity.this.getOnBackPressedDispatcher().onBackPressed();
            return kotlin.Unit.INSTANCE;
        }, 2, null);
    }

    @Override
    public void onRecaptchaVerified() {
        // The code defaults to "" when nothing is stored; checkNotNull throws NullPointerException
        // if the stored value is null.
        String string = getPrefs().getString("SEL_COMPANY_CUSTOMER_CODE", "");
        kotlin.jvm.internal.Intrinsics.checkNotNull(string);
        ((VehicleUsersController) getViewModel()).getVehicleUsers(string, this.vehicleId, it -> {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            UserListActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, UserListFragment.Companion.newInstance("USER_LIST")).commit();
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public List<GenericUserItem> getUsers() {
        // Each user is wrapped in the same order, so position 2 here is index 2 of the
        // controller's list, which updateUser relies on when it looks up VEHICLE_USER_ID.
        List<VehicleFleetItem.User> users = ((VehicleUsersController) getViewModel()).getUsers();
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(users, 10));
        for (VehicleFleetItem.User user : users) {
            arrayList.add(new GenericUserItem(user));
        }
        return kotlin.collections.CollectionsKt.toMutableList(arrayList);
    }

    @Override
    public void updateUser(int position, GenericUserItem data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // Without a priority card no edit is launched: the bottom sheet's OK action opens
        // PaymentSelectionActivity in PROCESS_TYPE_ADD mode.
        if (!ClientCardStore.Companion.hasPriorityCard(getPrefs())) {
            String string = getString(R.string.Common_Alert_NoCreditCard_FleetManager);
            AlertDialogsKt.showBottomSheetAlert$default(this, 2, false, Boolean.FALSE, R.string.Common_Alert_Notice, string, null, false, false, R.string.Common_Button_Ok, 0, () -> {
                Context context = UserListActivity.this;
                Intent intent = new Intent(UserListActivity.this, PaymentSelectionActivity.class);
                intent.putExtra("process_type", "PROCESS_TYPE_ADD");
                context.startActivity(intent);
                return kotlin.Unit.INSTANCE;
            }, null, 2784, null);
            return;
        }
        this.selectedIndex = position;
        ActivityResultLauncher launcher = this.editUserLauncher;
        Intent intent = new Intent(this, VehicleRegisterUserActivity.class);
        intent.putExtra("PROCESS_TYPE", "PROCESS_TYPE_UPDATE");
        // The driver keeps their state, and an existing driver can be deleted from the edit.
        intent.putExtra("USER_IS_ACTIVE", data.isActive());
        intent.putExtra("HIDE_DELETE_BUTTON", false);
        // The id comes from the controller's list at the same position, so a position beyond that
        // list throws instead of opening the editor.
        intent.putExtra("VEHICLE_USER_ID", ((VehicleFleetItem.User) ((VehicleUsersController) getViewModel()).getUsers().get(position)).getId());
        boolean isActive = data.isActive();
        // The limits are narrowed to int by the casts to fit the VehicleDriver constructor.
        int oneTimePurchaseLimit = (int) data.getOneTimePurchaseLimit();
        int monthlyPurchaseLimit = (int) data.getMonthlyPurchaseLimit();
        // Each payment card is a pair; only the second element of each pair goes into the string
        // list, while the whole pairs are also passed as the last constructor argument.
        Iterable paymentCards = data.getPaymentCards();
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(paymentCards, 10));
        Iterator it = paymentCards.iterator();
        while (it.hasNext()) {
            arrayList.add((String) ((kotlin.Pair) it.next()).getSecond());
        }
        // The argument order is: active flag, one-time limit, monthly limit, remaining month
        // limit, used limit, card names, user, an empty list, card pairs.
        intent.putExtra("VEHICLE_DRIVER", new CreateVehicleRequest.VehicleDriver(isActive, oneTimePurchaseLimit, monthlyPurchaseLimit, (int) data.getRemainingMonthLimit(), (int) data.getUsedLimit(), arrayList, new CreateVehicleRequest.VehicleDriver.User(data.getFirstName(), data.getLastName(), data.getPhone()), new ArrayList(), data.getPaymentCards()));
        // Its result comes back to onUserEditedResult.
        launcher.launch(intent);
    }

    @Override
    public void showStep(int step) {
    }

    @Override
    protected void initViews() {
        this.vehicleId = getIntent().getIntExtra("VEHICLE_ID", 0);
        // Loads the list right away, so the first fragment appears only after the controller
        // returns.
        onRecaptchaVerified();
    }

    /**
     * prefs is a plain field that must be assigned before use; while it is null this throws
     * UninitializedPropertyAccessException, so the return null is never reached.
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
    public UserListBinding createBinding() {
        UserListBinding inflate = UserListBinding.inflate(getLayoutInflater());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
