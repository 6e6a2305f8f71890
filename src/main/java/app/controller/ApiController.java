/*
 * Holds an ApiService next to the base view model built from the same service, preferences and
 * name, adding no methods.
 */
package app.controller;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

public final class ApiController extends BaseViewModel {

    private final ApiService api;
    
    public ApiController(ApiService api,SharedPreferences prefs,String controllerName) {
        super(api,prefs,controllerName);
        this.api = api;
    }
}
