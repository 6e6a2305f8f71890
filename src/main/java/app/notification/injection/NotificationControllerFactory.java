/*
 * Builds NotificationController instances: get reads an ApiService, a SharedPreferences and a
 * controller name from its three providers, casts each one, and passes them through newInstance to
 * the constructor in that order.
 */
package app.notification.injection;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NotificationControllerFactory implements Factory {
    private final Provider apiProvider;
    private final Provider prefsProvider;
    private final Provider controllerNameProvider;

    public NotificationControllerFactory(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.controllerNameProvider = controllerNameProvider;
    }
    
    @Override
    public NotificationController get() {
        // Each call asks every provider again and constructs a new controller, so callers never
        // share one instance through this method. A wrongly typed provider value throws
        // ClassCastException here.
        return newInstance((ApiService) apiProvider.get(), (SharedPreferences) prefsProvider.get(), (String) controllerNameProvider.get());
    }
    
    public static NotificationControllerFactory create(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
        return new NotificationControllerFactory(apiProvider, prefsProvider,
                controllerNameProvider);
    }
    
    public static NotificationController newInstance(ApiService api, SharedPreferences prefs,
            String controllerName) {
        return new NotificationController(api, prefs, controllerName);
    }
}
