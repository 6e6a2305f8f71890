package launcher;

import android.content.SharedPreferences;

import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseViewModel;

/**
 * View model of the launcher screen; the screen makes no requests, so only the base loading and error state is used.
 */
public final class LauncherViewModel extends BaseViewModel {

    public LauncherViewModel(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
    }
}
