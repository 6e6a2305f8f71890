package masterpassotp;

import android.content.SharedPreferences;

import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseViewModel;

/**
 * View model of the MasterPass OTP host screen; the OTP fragment talks to MasterPass.
 */
public final class OtpVerificationMasterPassController extends BaseViewModel {

    public OtpVerificationMasterPassController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
    }
}
