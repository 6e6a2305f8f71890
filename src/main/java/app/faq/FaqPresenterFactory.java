/*
 * Dagger factory for FaqPresenter. create only stores the three providers. Each call to get reads
 * a fresh value from every provider, casts the values to ApiService, SharedPreferences and String,
 * and passes them to the constructor in that order. newInstance builds a presenter directly from
 * values that are already resolved.
 */
package app.faq;

import android.content.SharedPreferences;

import api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqPresenterFactory implements Factory {
    private final Provider apiProvider;
    private final Provider preferencesProvider;
    private final Provider nameProvider;

    public FaqPresenterFactory(Provider apiProvider, Provider preferencesProvider, Provider nameProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.nameProvider = nameProvider;
    }

    public static FaqPresenterFactory create(Provider apiProvider, Provider preferencesProvider, Provider nameProvider) {
        return new FaqPresenterFactory(apiProvider, preferencesProvider, nameProvider);
    }

    public static FaqPresenter newInstance(ApiService api, SharedPreferences prefs, String controllerName) {
        return new FaqPresenter(api, prefs, controllerName);
    }

    @Override
    public FaqPresenter get() {
        // A provider that yields the wrong type throws ClassCastException here.
        return newInstance((ApiService) apiProvider.get(), (SharedPreferences) preferencesProvider.get(), (String) nameProvider.get());
    }
}
