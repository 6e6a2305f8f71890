/*
 * Builds CompanyController instances from three providers: get pulls an ApiService, a
 * SharedPreferences and a String controller name, casts each one, and hands them to newInstance,
 * which calls the constructor in that argument order.
 */
package app.company;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CompanyRegisterControllerFactory implements Factory {
    private final Provider apiProvider;
    private final Provider prefsProvider;
    private final Provider controllerNameProvider;

    public CompanyRegisterControllerFactory(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.controllerNameProvider = controllerNameProvider;
    }
    
    @Override
    public CompanyController get() {
        // Every call asks all three providers again and returns a new controller. A provider that
        // yields a value of the wrong type fails here with ClassCastException.
        return newInstance((ApiService) apiProvider.get(), (SharedPreferences) prefsProvider.get(), (String) controllerNameProvider.get());
    }
    
    public static CompanyRegisterControllerFactory create(Provider apiProvider, Provider prefsProvider, Provider controllerNameProvider) {
        return new CompanyRegisterControllerFactory(apiProvider, prefsProvider,
                controllerNameProvider);
    }
    
    public static CompanyController newInstance(ApiService api, SharedPreferences prefs,
            String controllerName) {
        return new CompanyController(api, prefs, controllerName);
    }
}
