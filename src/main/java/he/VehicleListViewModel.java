package he;

import android.content.SharedPreferences;

import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseViewModel;

/**
 * View model of the vehicle list host; its tabs load the vehicles.
 */
public final class VehicleListViewModel extends BaseViewModel {

    public VehicleListViewModel(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
    }
}
