/*
 * Builds ArchivedVehiclesController instances by reading an ApiService, a SharedPreferences and a
 * controller name from three providers, casting them, and passing them through newInstance to the
 * constructor in that order.
 */
package app.vehicle2;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ArchivedVehiclesControllerFactory implements Factory {
    private final Provider apiProvider;
    private final Provider prefsProvider;
    private final Provider controllerNameProvider;

    public ArchivedVehiclesControllerFactory(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.controllerNameProvider = controllerNameProvider;
    }
    
    @Override
    public ArchivedVehiclesController get() {
        // Every call re-reads all three providers and constructs a new controller. A provider that
        // returns a value of the wrong type throws ClassCastException here.
        return newInstance((ApiService) apiProvider.get(), (SharedPreferences) prefsProvider.get(), (String) controllerNameProvider.get());
    }
    
    /**
     * create only stores the providers; none of them is read until get is called.
     */
    public static ArchivedVehiclesControllerFactory create(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
        return new ArchivedVehiclesControllerFactory(apiProvider, prefsProvider,
                controllerNameProvider);
    }
    
    public static ArchivedVehiclesController newInstance(ApiService api, SharedPreferences prefs,
            String controllerName) {
        return new ArchivedVehiclesController(api, prefs, controllerName);
    }
}
