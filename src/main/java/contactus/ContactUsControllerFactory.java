/*
 * A Dagger factory that builds a ContactUsController from three providers. Each get() call
 * resolves all three providers again and constructs a new controller.
 */
package contactus;

import android.content.SharedPreferences;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContactUsControllerFactory implements Factory {
    private final Provider controllerNameProvider;
    private final Provider apiProvider;
    private final Provider prefsProvider;

    /**
     * The providers must be given in api, prefs, name order. A mismatch shows up only later, as a
     * ClassCastException in get().
     */
    public static ContactUsControllerFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new ContactUsControllerFactory(provider, provider2, provider3);
    }

    @Override
    public ContactUsController get() {
        // Each value is cast to the type newInstance expects, then passed on in the constructor's
        // api, prefs, name order.
        return newInstance((ApiService) this.apiProvider.get(), (SharedPreferences) this.prefsProvider.get(), (String) this.controllerNameProvider.get());
    }

    public ContactUsControllerFactory(Provider provider, Provider provider2, Provider provider3) {
        this.apiProvider = provider;
        this.prefsProvider = provider2;
        this.controllerNameProvider = provider3;
    }

    public static ContactUsController newInstance(ApiService api, SharedPreferences sharedPreferences, String str) {
        return new ContactUsController(api, sharedPreferences, str);
    }
}
