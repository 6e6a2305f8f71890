package contactus;

import android.content.SharedPreferences;

import api.ApiService;

import dh.a_2;

import jf.d_2;

/**
 * Each get() queries all three providers again and builds a new controller. This factory never
 * shares instances.
 */
public final class ContactUsControllerFactory implements d_2 {
    private final a_2 controllerNameProvider;
    private final a_2 apiProvider;
    private final a_2 prefsProvider;

    public static ContactUsControllerFactory create(a_2 provider, a_2 provider2, a_2 provider3) {
        return new ContactUsControllerFactory(provider, provider2, provider3);
    }

    @Override
    public ContactUsController get() {
        return newInstance((ApiService) this.apiProvider.get(), (SharedPreferences) this.prefsProvider.get(), (String) this.controllerNameProvider.get());
    }

    /**
     * Arguments are positional: the first is the API, the second the preferences and the third the
     * controller name. This differs from the field order.
     */
    public ContactUsControllerFactory(a_2 provider, a_2 provider2, a_2 provider3) {
        this.apiProvider = provider;
        this.prefsProvider = provider2;
        this.controllerNameProvider = provider3;
    }

    public static ContactUsController newInstance(ApiService api, SharedPreferences sharedPreferences, String str) {
        return new ContactUsController(api, sharedPreferences, str);
    }
}
