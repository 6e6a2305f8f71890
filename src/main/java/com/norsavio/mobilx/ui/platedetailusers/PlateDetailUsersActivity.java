/*
 * Displays the users screen for a plate. It builds its view binding, wires the top bar, and can
 * show success alerts based on flags passed in the launching intent. The base activity uses
 * getViewModelClass to choose PlateDetailUsersViewModel.
 */
package com.norsavio.mobilx.ui.platedetailusers;

import androidx.annotation.Nullable;
import app.binding.PlateDetailUsersBinding;
import app.ui.AlertDialogsKt;
import com.norsavio.mobilx.utils.AppTopBar;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import platedetail.PlateDetailUsersViewModel;
import tr.com.opet.otobilim.R;
import ui.base.BaseActivity;

/**
 * Screen whose top bar back arrow goes through the activity's back dispatcher instead of
 * finishing the activity directly.
 */
public final class PlateDetailUsersActivity extends BaseActivity<PlateDetailUsersBinding, PlateDetailUsersViewModel> {
    @Override
    public Class<PlateDetailUsersViewModel> getViewModelClass() {
        return PlateDetailUsersViewModel.class;
    }

    /**
     * The toolbarTitle argument is ignored. The title is always the user label string, and the
     * left button's lambda returns Unit because the top bar expects a Kotlin function.
     */
    @Override
    public void initTopBar(@Nullable Integer toolbarTitle) {
        AppTopBar appTopBar = getBinding().layoutTopbar;
        Intrinsics.checkNotNullExpressionValue(appTopBar, "binding.layoutTopbar");
        // Back press goes through the activity's back dispatcher, as on the profile screen.
        AppTopBar.setLeftButtonDefaults$default(appTopBar, getString(R.string.Common_Label_User_Low), null, () -> {
            getOnBackPressedDispatcher().onBackPressed();
            return Unit.INSTANCE;
        }, 2, null);
    }

    /**
     * Left empty, so reCAPTCHA verification has no effect on this screen.
     */
    @Override
    public void onRecaptchaVerified() {}

    @Override
    protected void initViews() {
        // Each flag defaults to false when the extra is absent. The two checks are independent, so
        // an intent carrying both flags shows the update alert and then the delete alert.
        if (getIntent().getBooleanExtra("alert_message_user_update", false)) {
            AlertDialogsKt.showSuccessAlert(this, R.string.Common_Alerts_UserInformation_Updated);
        }
        if (getIntent().getBooleanExtra("alert_message_user_delete", false)) {
            AlertDialogsKt.showSuccessAlert(this, R.string.Common_Alerts_UserDeleted_Successfully);
        }
    }

    @Override
    public PlateDetailUsersBinding createBinding() {
        // The inflated binding is the value that getBinding returns elsewhere, including
        // layoutTopbar in initTopBar.
        PlateDetailUsersBinding inflate = PlateDetailUsersBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}
