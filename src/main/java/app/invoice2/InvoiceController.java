/*
 * ViewModel for the invoice screen. It passes the API, preferences and controller name to
 * BaseViewModel and keeps its own reference to the API.
 */
package app.invoice2;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceController extends BaseViewModel {

    private final ApiService api;

    public InvoiceController(ApiService api, SharedPreferences sharedPreferences, String controllerName) {
        super(api, sharedPreferences, controllerName);

        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(sharedPreferences, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
    }
}
