/*
 * Thin BaseViewModel subclass that keeps its ApiService and passes all three arguments to the base
 * class.
 */
package session;

import android.content.SharedPreferences;

import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseViewModel;

public final class SessionController extends BaseViewModel {

    private final ApiService api;

    public SessionController(ApiService apiService, SharedPreferences sharedPreferences, String str) {
        super(apiService, sharedPreferences, str);
        Intrinsics.checkNotNullParameter(apiService, "api");
        Intrinsics.checkNotNullParameter(sharedPreferences, "prefs");
        // The checks run after super has received the arguments.
        Intrinsics.checkNotNullParameter(str, "controllerName");
        this.api = apiService;
    }
}
