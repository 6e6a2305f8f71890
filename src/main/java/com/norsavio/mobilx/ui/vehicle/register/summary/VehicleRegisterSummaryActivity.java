/*
 * Hosts the vehicle registration summary screen: the inflated VehicleDefinitionSummaryBinding
 * supplies the layout, initViews puts a new VehicleRegisterSummaryFragment into
 * fragment_container, and the top bar and recaptcha hooks do nothing here.
 */
package com.norsavio.mobilx.ui.vehicle.register.summary;

import ui.base.BaseActivity;

import app.binding.VehicleDefinitionSummaryBinding;

import kotlin.jvm.internal.Intrinsics;

import tr.com.opet.otobilim.R;

import app.payment2.VehicleUserController;

public final class VehicleRegisterSummaryActivity extends BaseActivity {
    @Override
    public Class getViewModelClass() {
        return VehicleUserController.class;
    }

    @Override
    public void initTopBar(Integer resultCode) {
    }

    @Override
    protected void initViews() {
        // Using replace rather than add means a repeated initViews call still leaves one summary
        // fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, VehicleRegisterSummaryFragment.Companion.newInstance()).commit();
    }

    @Override
    public void onRecaptchaVerified() {
    }

    @Override
    public VehicleDefinitionSummaryBinding createBinding() {
        VehicleDefinitionSummaryBinding inflate = VehicleDefinitionSummaryBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}
