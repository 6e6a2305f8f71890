/*
 * View model that forwards its ApiService, SharedPreferences and name to BaseViewModel and keeps
 * its own private reference to the ApiService, which this class never reads.
 */
package controllers;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ApiController extends BaseViewModel {

    private final ApiService api;

    public ApiController(ApiService api, SharedPreferences prefs, String controllerName) {
        // The parent receives the arguments before the Intrinsics.checkNotNullParameter checks below run.
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");

        this.api = api;
    }

}
