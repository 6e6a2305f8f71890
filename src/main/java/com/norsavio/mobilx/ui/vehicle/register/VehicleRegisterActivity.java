/*
 * Runs a three-step vehicle registration flow: vehicle info (step 0), drivers (step 1) and a
 * summary (step 2), each shown as a fragment in one container. showStep stores the step, shows or
 * re-shows that step's fragment and moves the step tab. The back button, the top bar and the tab
 * bar all go through showStep or goToStep. The drivers live in userItems, which initViews creates
 * empty. Drivers are added and edited in VehicleRegisterUserActivity through two result launchers,
 * whose callbacks change userItems and then refresh the user and summary fragments.
 */
package com.norsavio.mobilx.ui.vehicle.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ui.base.BaseActivity;
import ui.base.BaseFragment;

import app.binding.VehicleRegisterBinding;

import app.payment2.UserListView;

import kotlin.collections.CollectionsKt;

import com.norsavio.mobilx.model.CreateVehicleRequest;
import com.norsavio.mobilx.model.GenericUserItem;
import com.norsavio.mobilx.ui.payment.selection.PaymentSelectionActivity;
import com.norsavio.mobilx.ui.vehicle.register.info.VehicleInfoFragment;
import com.norsavio.mobilx.ui.vehicle.register.summary.VehicleRegisterSummaryFragment;
import com.norsavio.mobilx.ui.vehicle.register.user.UserListFragment;
import com.norsavio.mobilx.ui.vehicle.register.user.VehicleRegisterUserActivity;
import com.norsavio.mobilx.ui.vehicle.register.user.VehicleRegisterUserFragment;
import com.norsavio.mobilx.utils.AppExtensionsKt;
import com.norsavio.mobilx.utils.AppTopBar;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import tr.com.opet.otobilim.R;

import app.ui.AlertDialogsKt;
import app.ui.ClientCardStore;

import viewmodel.VehicleRegisterViewModel;

public final class VehicleRegisterActivity extends BaseActivity implements UserListView {
    /**
     * Holds no members; it exists only so the class has a static companion instance.
     */
    public static final VehicleRegisterActivity.Factory companion = new VehicleRegisterActivity.Factory((DefaultConstructorMarker)null);
    public SharedPreferences prefs;
    public CreateVehicleRequest.FirstArea vehicleItem;
    public List<CreateVehicleRequest.VehicleDriver> userItems;
    private int currentStep;
    // Slots 0-2 hold the step fragments, slot 3 the user list fragment
    private List<BaseFragment> fragments;
    /**
     * -1 means no driver is being edited. updateUser sets it to the tapped row before it launches
     * the edit screen, and the update callback later uses it as the index into userItems.
     */
    private int editingUserIndex;
    private ActivityResultLauncher<android.content.Intent> updateUserLauncher;
    private ActivityResultLauncher<android.content.Intent> addUserLauncher;

    public VehicleRegisterActivity() {
        // Four slots, indexed by step number plus the extra user-list slot 3. A slot stays empty
        // until showStep first puts a fragment there.
        this.fragments = (List) AppExtensionsKt.createNullList(4);
        this.editingUserIndex = -1;
        // Registered in the constructor because AndroidX requires result launchers to be
        // registered before the activity reaches STARTED. Registering later would throw when the
        // launcher is created.
        ActivityResultLauncher updateLauncher = this.registerForActivityResult(new StartActivityForResult(), result -> updateUserLauncher$lambda$1(this, (ActivityResult) result));
        this.updateUserLauncher = updateLauncher;
        ActivityResultLauncher addLauncher = this.registerForActivityResult(new StartActivityForResult(), result -> addUserLauncher$lambda$3(this, (ActivityResult) result));
        this.addUserLauncher = addLauncher;
    }

    /**
     * Proceeds only when the returned code is Activity.RESULT_OK. Any other code
     * leaves the list and fragments untouched.
     */
    private static final void updateUserLauncher$lambda$1(VehicleRegisterActivity this$0, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // A missing result intent or a missing PROCESS_TYPE extra skips the list changes, but
            // the fragments below are still refreshed.
            String processType = data != null ? data.getStringExtra("PROCESS_TYPE") : null;
            if (processType != null) {
                String expectedType = "PROCESS_TYPE_DELETE";
                // The switch picks a case by the string's hash, and each case then checks equals,
                // so a different string that happens to share a hash changes nothing.
                switch(processType.hashCode()) {
                    case 51725408:
                        if (processType.equals(expectedType)) {
                            // Removes the entry at the index saved by updateUser. Every later
                            // driver shifts down by one.
                            this$0.getUserItems().remove(this$0.editingUserIndex);
                            AlertDialogsKt.showSuccessAlert((BaseActivity)this$0, R.string.Common_Alerts_UserDeleted_Successfully);
                        }
                        break;
                    case 548337534:
                        expectedType = "PROCESS_TYPE_UPDATE";
                        if (processType.equals(expectedType)) {
                            data = result.getData();
                            CreateVehicleRequest.VehicleDriver processedVehicleDriver = data != null ? (CreateVehicleRequest.VehicleDriver)data.getParcelableExtra("PROCESSED_VEHICLE_DRIVER") : null;
                            // Only acts while an edit is in progress. A null driver in the result
                            // removes the entry instead of replacing it.
                            if (this$0.editingUserIndex >= 0) {
                                if (processedVehicleDriver == null) {
                                    this$0.getUserItems().remove(this$0.editingUserIndex);
                                } else {
                                    this$0.getUserItems().set(this$0.editingUserIndex, processedVehicleDriver);
                                }

                                AlertDialogsKt.showSuccessAlert((BaseActivity)this$0, R.string.Common_Alerts_UserInformation_Updated);
                            }
                        }
                }
            }

            // Runs for every RESULT_OK, including unknown process types, so both fragments redraw
            // from the current userItems.
            this$0.refreshUserFragment();
            this$0.refreshSummaryFragment();
        }

    }

    /**
     * Records newFragment under currentStep, so callers must set currentStep first. showStep
     * does this before it calls here.
     */
    private final void showFragment(BaseFragment newFragment, String tag) {
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The first time a tag is seen, the fragment is added and pushed on the back stack under
        // that tag. Later calls with the same tag only switch visibility, so the existing instance
        // keeps its state.
        if (manager.findFragmentByTag(tag) == null) {
            transaction.add(R.id.container_fragment, (Fragment)newFragment, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
        } else {
            // Hide every fragment and show the one already added under this tag
            for(Fragment fragment : (List<Fragment>) manager.getFragments()) {
                transaction.hide(fragment);
            }

            Fragment existingFragment = manager.findFragmentByTag(tag);
            transaction.show(existingFragment).commit();
        }

        // The slot is keyed by currentStep, not by tag. On step 1 with drivers present, slot 1
        // therefore ends up holding the UserListFragment as well as slot 3.
        this.fragments.set(this.currentStep, newFragment);
    }

    private static final void addUserLauncher$lambda$3(VehicleRegisterActivity this$0, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // The add screen returns the new driver under "VEHICLE_DRIVER". With no driver in the
            // result, nothing is added and no fragment is refreshed.
            CreateVehicleRequest.VehicleDriver addedVehicleDriver = data != null ? (CreateVehicleRequest.VehicleDriver)data.getParcelableExtra("VEHICLE_DRIVER") : null;
            if (addedVehicleDriver != null) {
                this$0.getUserItems().add(addedVehicleDriver);
                AlertDialogsKt.showSuccessAlert((BaseActivity)this$0, R.string.Common_Alerts_UserInformation_Added);
                this$0.refreshUserFragment();
                this$0.refreshSummaryFragment();
            }
        }

    }

    @Override
    public void showStep(int step) {
        BaseFragment fragment;
        // Set before the switch because showFragment reads currentStep to pick the slot. Any other
        // value is still stored, but it shows nothing and leaves the tab unchanged.
        this.currentStep = step;
        switch(this.currentStep) {
            case 0:
                fragment = this.fragments.get(step);
                if (fragment == null) {
                    fragment = VehicleInfoFragment.Companion.newInstance();
                }
                this.showFragment(fragment, VehicleInfoFragment.Companion.getTag());
                break;
            case 1:
                // Step 1 shows the empty-state user fragment while there are no drivers, and the
                // list fragment once at least one driver exists. The same tab can show either,
                // depending on userItems.
                if (this.getUserItems().isEmpty()) {
                    fragment = this.fragments.get(step);
                    if (fragment == null) {
                        fragment = VehicleRegisterUserFragment.Companion.newInstance();
                    }

                    this.showFragment(fragment, VehicleRegisterUserFragment.Companion.getTag());
                } else {
                    // The list fragment is cached in slot 3 so it is created only once.
                    fragment = this.fragments.get(3);
                    if (fragment == null) {
                        fragment = UserListFragment.Companion.newInstance("VEHICLE_REGISTER");
                        this.fragments.set(3, fragment);
                    }

                    this.showFragment(fragment, UserListFragment.Companion.getTag());
                }
                break;
            case 2:
                fragment = this.fragments.get(step);
                if (fragment == null) {
                    fragment = VehicleRegisterSummaryFragment.Companion.newInstance();
                }

                this.showFragment(fragment, VehicleRegisterSummaryFragment.Companion.getTag());
                break;
            default:
                return;
        }

        this.selectTab(this.currentStep);
    }

    public final void refreshUserFragment() {
        // Refreshes whichever fragment step 1 last showed, because showFragment writes slot 1 for
        // both step-1 fragments. Before step 1 is first shown the slot is empty and nothing
        // happens.
        BaseFragment fragment = this.fragments.get(1);
        if (fragment != null) {
            fragment.refresh();
        }

    }

    @Override
    public List<GenericUserItem> getUsers() {
        // Wraps each driver in a GenericUserItem, in the same order as userItems, so a row index
        // from the list view matches an index into userItems. An empty userItems gives an empty
        // list.
        Iterable drivers = (Iterable)this.getUserItems();
        Collection users = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(drivers, 10)));
        Iterator iterator = drivers.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            CreateVehicleRequest.VehicleDriver driver = (CreateVehicleRequest.VehicleDriver)item;
            users.add(new GenericUserItem(driver));
        }

        return CollectionsKt.toList((List)users);
    }

    @Override
    public Class<VehicleRegisterViewModel> getViewModelClass() {
        return VehicleRegisterViewModel.class;
    }

    @Override
    public void initTopBar(Integer value) {
        AppTopBar topBar = ((VehicleRegisterBinding)this.getBinding()).layoutTopbar;
        // The top bar's left button shows the identify-car title and runs TopBarBackAction, which
        // steps back the same way the system back button does.
        AppTopBar.setLeftButtonDefaults(topBar, this.getString(R.string.Common_Title_Label_IdentifyCar), null, (Function0)(new VehicleRegisterActivity.TopBarBackAction()), 2, null);
    }

    @Override
    public void onRecaptchaVerified() {
    }

    @Override
    protected void initViews() {
        // Must come before showStep(0), since getUserItems throws while userItems is unset.
        this.setUserItems((List)(new ArrayList()));
        this.showStep(0);
        ((VehicleRegisterBinding)this.getBinding()).layoutSteps.setItemSelectedHandler(new StepTabSelectedListener());
    }

    /**
     * Fails with Kotlin's uninitialized-property exception until prefs is assigned. The return
     * after the throw is never reached.
     */
    public final SharedPreferences getPrefs() {
        SharedPreferences preferences = this.prefs;
        if (preferences != null) {
            return preferences;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default pop of the fragment back stack, so back always moves one step
        // earlier in the flow.
        this.navigateBack();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public final List<CreateVehicleRequest.VehicleDriver> getUserItems() {
        List items = this.userItems;
        if (items != null) {
            return items;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userItems");
            return null;
        }
    }

    public final CreateVehicleRequest.FirstArea getVehicleItem() {
        CreateVehicleRequest.FirstArea area = this.vehicleItem;
        if (area != null) {
            return area;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vehicleItem");
            return null;
        }
    }

    @Override
    public VehicleRegisterBinding createBinding() {
        VehicleRegisterBinding binding = VehicleRegisterBinding.inflate(this.getLayoutInflater());
        return binding;
    }

    public void navigateBack() {
        this.goToStep(this.currentStep - 1);
    }

    public final void goToStep(int step) {
        // Tests the current step, not the requested one. From step 0 any call finishes the
        // activity. For example, from step 2, navigateBack passes 1 and showStep(1) runs.
        if (this.currentStep <= 0) {
            this.finish();
        } else {
            this.showStep(step);
        }

    }

    public void openAddUser() {
        ActivityResultLauncher launcher = this.addUserLauncher;
        Intent intent = new Intent((Context)this, VehicleRegisterUserActivity.class);
        intent.putExtra("USER_IS_ACTIVE", true);
        // Opens the driver screen in add mode with no service call. The result goes to the add
        // launcher, which appends the returned driver.
        intent.putExtra("PROCESS_TYPE", "PROCESS_TYPE_ADD");
        intent.putExtra("IS_SERVICE_CALL_REQUIRED", false);
        launcher.launch(intent);
    }

    public final void setUserItems(List<CreateVehicleRequest.VehicleDriver> userItems) {
        this.userItems = userItems;
    }

    public final void setVehicleItem(CreateVehicleRequest.FirstArea vehicleItem) {
        this.vehicleItem = vehicleItem;
    }

    @Override
    public void updateUser(int index, GenericUserItem data) {
        // Editing a driver needs a stored priority card. Without one, a notice sheet appears whose
        // OK action opens payment selection, and editingUserIndex stays unchanged.
        if (!ClientCardStore.Companion.hasPriorityCard(this.getPrefs())) {
            String text = this.getString(R.string.Common_Alert_NoCreditCard_FleetManager);
            AlertDialogsKt.showBottomSheetAlert$default((BaseActivity)this, 2, false, Boolean.FALSE, R.string.Common_Alert_Notice, text, null, false, false, R.string.Common_Button_Ok, 0, (Function0)(new VehicleRegisterActivity.NoCardPopUpAction()), null, 2784, null);
        } else {
            // Saved before launching so the update callback knows which entry to replace or
            // remove.
            this.editingUserIndex = index;
            ActivityResultLauncher launcher = this.updateUserLauncher;
            Intent intent = new Intent((Context)this, VehicleRegisterUserActivity.class);
            intent.putExtra("USER_IS_ACTIVE", true);
            intent.putExtra("PROCESS_TYPE", "PROCESS_TYPE_UPDATE");
            intent.putExtra("IS_SERVICE_CALL_REQUIRED", false);
            // Hides the delete button on the edit screen, so a delete result is not expected from
            // this launch.
            intent.putExtra("HIDE_DELETE_BUTTON", true);
            boolean active = data.isActive();
            // Each limit is cast to int before it goes into the driver.
            int oneTimePurchaseLimit = (int)data.getOneTimePurchaseLimit();
            int monthlyPurchaseLimit = (int)data.getMonthlyPurchaseLimit();
            Iterable paymentCards = (Iterable)data.getPaymentCards();
            Collection cardValues = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(paymentCards, 10)));
            Iterator iterator = paymentCards.iterator();

            while(iterator.hasNext()) {
                Object item = iterator.next();
                Pair card = (Pair)item;
                // Only the second element of each card pair is kept, so the driver carries one
                // string per card in the original order.
                cardValues.add((String)card.getSecond());
            }

            List cards = (List)cardValues;
            int remainingMonthLimit = (int)data.getRemainingMonthLimit();
            int usedLimit = (int)data.getUsedLimit();
            CreateVehicleRequest.VehicleDriver.User user = new CreateVehicleRequest.VehicleDriver.User(data.getFirstName(), data.getLastName(), data.getPhone());
            // Rebuilds a driver from the row's data with two new empty lists for the last two
            // fields, and passes it to the edit screen as its starting data.
            intent.putExtra("VEHICLE_DRIVER", new CreateVehicleRequest.VehicleDriver(active, oneTimePurchaseLimit, monthlyPurchaseLimit, remainingMonthLimit, usedLimit, cards, user, new ArrayList(), new ArrayList()));
            launcher.launch(intent);
        }

    }

    public final void refreshSummaryFragment() {
        // Slot 2 stays empty until the summary step is first shown, so earlier refreshes do
        // nothing.
        BaseFragment fragment = this.fragments.get(2);
        if (fragment != null) {
            fragment.refresh();
        }

    }

    public final void selectTab(int index) {
        ((VehicleRegisterBinding)this.getBinding()).layoutSteps.selectStep(index);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Takes an unused marker and delegates to the private constructor, which is how the static
         * field above creates the single instance.
         */
        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    private final class TopBarBackAction extends Lambda implements Function0 {
        TopBarBackAction() {
            super(0);
        }

        public final void goBack() {
            VehicleRegisterActivity.this.navigateBack();
        }

        @Override
        public Object invoke() {
            this.goBack();
            return Unit.INSTANCE;
        }
    }

    private final class StepTabSelectedListener extends Lambda implements Function1 {
        StepTabSelectedListener() {
            super(1);
        }

        public final void onTabSelected(int index) {
            VehicleRegisterActivity.this.showStep(index);
        }

        @Override
        public Object invoke(Object value) {
            // The step bar passes the index as a boxed number, which is unboxed to an int before
            // showStep is called.
            this.onTabSelected(((Number)value).intValue());
            return Unit.INSTANCE;
        }
    }

    private final class NoCardPopUpAction extends Lambda implements Function0 {
        NoCardPopUpAction() {
            super(0);
        }

        public final void openPaymentSelection() {
            Context context = (Context)VehicleRegisterActivity.this;
            Intent intent = new Intent((Context)VehicleRegisterActivity.this, PaymentSelectionActivity.class);
            // Passes the add process type under the lower-case key "process_type", unlike the
            // "PROCESS_TYPE" key used when opening VehicleRegisterUserActivity.
            intent.putExtra("process_type", "PROCESS_TYPE_ADD");
            context.startActivity(intent);
        }

        @Override
        public Object invoke() {
            this.openPaymentSelection();
            return Unit.INSTANCE;
        }
    }
}
