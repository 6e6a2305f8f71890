package controllers;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import rh.n_2;

public final class ApiController extends BaseViewModel {

    private final ApiService api;

    public ApiController(ApiService api, SharedPreferences prefs, String controllerName) {
        // The parent receives the arguments before the n_2.g checks below run.
        super(api, prefs, controllerName);
        n_2.g(api, "api");
        n_2.g(prefs, "prefs");
        n_2.g(controllerName, "controllerName");

        this.api = api;
    }

}
