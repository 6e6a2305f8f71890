/*
 * Supplies CreditCardController instances to Dagger. get reads the API service, shared preferences
 * and controller name from their providers, casts them, and builds a new controller on every call.
 */
package app.creditcards;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import api.ApiService;

public final class CreditCardControllerFactory implements Factory {
	private final Provider apiProvider;
	private final Provider prefsProvider;
	private final Provider nameProvider;

	public CreditCardControllerFactory(Provider apiProvider,
								  Provider prefsProvider,
								  Provider nameProvider) {
		this.apiProvider = apiProvider;
		this.prefsProvider = prefsProvider;
		this.nameProvider = nameProvider;
	}

	public static CreditCardControllerFactory create(Provider apiProvider,
											   Provider prefsProvider,
											   Provider nameProvider) {
		return new CreditCardControllerFactory(apiProvider, prefsProvider, nameProvider);
	}

	/**
	 * This creates a controller without caching it. Together with create, it lets callers build
	 * one without holding a factory instance.
	 */
	public static CreditCardController provideController(ApiService api,
													SharedPreferences preferences,
													String controllerName) {
		return new CreditCardController(api, preferences, controllerName);
	}

	@Override
	public CreditCardController get() {
		// A provider that supplies another type makes the cast throw ClassCastException.
		return provideController(
				(ApiService) apiProvider.get(),
				(SharedPreferences) prefsProvider.get(),
				(String) nameProvider.get()
		);
	}
}
