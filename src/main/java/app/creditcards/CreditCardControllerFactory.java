package app.creditcards;

import android.content.SharedPreferences;

import dh.a_2;

import jf.d_2;

import remote.RemoteApi;

/**
 * Builds a new CreditCardController on each get(); no instance is cached.
 */
public final class CreditCardControllerFactory implements d_2 {
	private final a_2 apiProvider;
	private final a_2 prefsProvider;
	private final a_2 nameProvider;

	public CreditCardControllerFactory(a_2 apiProvider,
								  a_2 prefsProvider,
								  a_2 nameProvider) {
		this.apiProvider = apiProvider;
		this.prefsProvider = prefsProvider;
		this.nameProvider = nameProvider;
	}

	public static CreditCardControllerFactory create(a_2 apiProvider,
											   a_2 prefsProvider,
											   a_2 nameProvider) {
		return new CreditCardControllerFactory(apiProvider, prefsProvider, nameProvider);
	}

	public static CreditCardController provideController(RemoteApi api,
													SharedPreferences preferences,
													String controllerName) {
		return new CreditCardController(api, preferences, controllerName);
	}

	/**
	 * Providers are read on every get(); each value is cast, so a provider of the wrong type fails
	 * here with ClassCastException.
	 */
	@Override
	public CreditCardController get() {
		return provideController(
				(RemoteApi) apiProvider.get(),
				(SharedPreferences) prefsProvider.get(),
				(String) nameProvider.get()
		);
	}
}
