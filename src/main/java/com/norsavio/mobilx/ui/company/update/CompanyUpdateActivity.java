/*
 * On start, the company id is read from the injected preferences and handed to the presenter's
 * loadCompany. Only inside that call's completion callback is the loaded company read back from
 * the presenter and the register fragment placed in fragment_container. The company type and the
 * loaded record both come from that one presenter state, so the fragment must not be created
 * before the load finishes.
 */
package com.norsavio.mobilx.ui.company.update;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.binding.CompanyUpdateBinding;
import app.company2.CompanyPresenter;

import com.norsavio.mobilx.model.GetCompaniesResponse;
import com.norsavio.mobilx.ui.company.register.CompanyRegisterFragment;
import com.norsavio.mobilx.utils.AppTopBar;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import tr.com.opet.otobilim.R;

import ui.base.BaseActivity;

/**
 * Company information screen: loads the selected company ("SEL_COMPANY_CUSTOMER_ID") and shows
 * CompanyRegisterFragment in "PROCESS_TYPE_UPDATE" mode, which finishes this screen with RESULT_OK
 * and "MESSAGE_RES_ID" once the update is saved.
 */
public final class CompanyUpdateActivity extends BaseActivity<CompanyUpdateBinding, CompanyPresenter> {
    /**
     * Injected, and it must be set before initViews reads the company id from it.
     */
    @Inject
    public SharedPreferences sharedPreferences;

    @Override
    public Class<CompanyPresenter> getViewModelClass() {
        return CompanyPresenter.class;
    }

    @Override
    public void initTopBar(@Nullable Integer toolbarTitle) {
        AppTopBar appTopBar = getBinding().topBar;
        Intrinsics.checkNotNullExpressionValue(appTopBar, "binding.topBar");
        // The mask 2 marks the second argument as defaulted, so the null passed there is replaced
        // by that parameter's default. Back goes through the dispatcher, so any registered back
        // callbacks run first.
        AppTopBar.setLeftButtonDefaults$default(appTopBar, getString(R.string.FleetManager_Title_Label_CompanyIdentification), null, () -> {
            getOnBackPressedDispatcher().onBackPressed();
            return Unit.INSTANCE;
        }, 2, null);
    }

    @Override
    public void onRecaptchaVerified() {}

    @Override
    protected void initViews() {
        // A missing key yields 0, and that 0 is still passed to loadCompany.
        int customerId = sharedPreferences.getInt("SEL_COMPANY_CUSTOMER_ID", 0);
        getViewModel().loadCompany(customerId, () -> {
            GetCompaniesResponse company = getViewModel().getCompany();
            // companyType 0 is a corporate company, 1 an individual one.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, CompanyRegisterFragment.Companion.create(company.getCompanyType() == 0, "PROCESS_TYPE_UPDATE", company))
                    .commit();
            // The callback is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });
    }

    @Override
    public CompanyUpdateBinding createBinding() {
        CompanyUpdateBinding inflate = CompanyUpdateBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}
