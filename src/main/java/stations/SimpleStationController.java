/*
 * ViewModel that adds nothing to BaseViewModel except keeping its own ApiService reference; the
 * constructor forwards all three arguments to the base.
 */
package stations;

import android.content.SharedPreferences;

import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseViewModel;

public final class SimpleStationController extends BaseViewModel {

    private final ApiService api;

    public SimpleStationController(ApiService apiService,
            SharedPreferences sharedPreferences, String str) {
        super(apiService, sharedPreferences, str);
        // These checks run after super has received the arguments, so a null reaches the base
        // constructor first.
        Intrinsics.checkNotNullParameter(apiService, "api");
        Intrinsics.checkNotNullParameter(sharedPreferences, "prefs");
        Intrinsics.checkNotNullParameter(str, "controllerName");
        api = apiService;
    }

}
