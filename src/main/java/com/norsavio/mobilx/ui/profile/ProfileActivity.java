/*
 * Hosts the personal information screen. The activity supplies only the top bar, with its label
 * and back handling, and a container. The profile content itself comes from a ProfileFragment
 * placed into that container. UserProfileController is the view model type that the base activity
 * resolves through getViewModelClass.
 */
package com.norsavio.mobilx.ui.profile;

import androidx.annotation.Nullable;
import app.binding.ProfileBinding;
import app.profile.UserProfileController;
import com.norsavio.mobilx.utils.AppTopBar;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import tr.com.opet.otobilim.R;
import ui.base.BaseActivity;

public final class ProfileActivity extends BaseActivity<ProfileBinding,UserProfileController> {
    @Override
    public Class<UserProfileController> getViewModelClass() {
        return UserProfileController.class;
    }

    /**
     * The toolbarTitle argument is not used. The title is fixed to the personal information label.
     */
    @Override
    public void initTopBar(@Nullable Integer toolbarTitle) {
        AppTopBar appTopBar = getBinding().layoutTopbar;
        Intrinsics.checkNotNullExpressionValue(appTopBar, "binding.layoutTopbar");
        // Back press goes through the activity's back dispatcher.
        AppTopBar.setLeftButtonDefaults$default(appTopBar, getString(R.string.Common_Label_PersonalInformations), null, () -> {
            getOnBackPressedDispatcher().onBackPressed();
            return Unit.INSTANCE;
        }, 2, null);
    }

    @Override
    public void onRecaptchaVerified() {}

    @Override
    protected void initViews() {
        // Each run replaces whatever is in fragment_container with a new ProfileFragment. The
        // commit is scheduled rather than run at once, so the fragment is not attached yet when
        // this method returns.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, ProfileFragment.Companion.newInstance())
                .commit();
    }
    @Override
    public ProfileBinding createBinding() {
        ProfileBinding inflate = ProfileBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}
