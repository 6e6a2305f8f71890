package payment;

import android.content.SharedPreferences;

import app.api.ApiService;

import dh.a_2;

import jf.d_2;

/**
 * Builds a new CardPhoneController on every get call from the three providers.
 */
public final class CardPhoneControllerFactory implements d_2 {
   private final a_2 apiProvider;
   private final a_2 prefsProvider;
   private final a_2 controllerNameProvider;

   public CardPhoneControllerFactory(a_2 apiProvider, a_2 prefsProvider, a_2 controllerNameProvider) {
      this.apiProvider = apiProvider;
      this.prefsProvider = prefsProvider;
      this.controllerNameProvider = controllerNameProvider;
   }

   public static CardPhoneControllerFactory create(a_2 apiProvider, a_2 prefsProvider, a_2 controllerNameProvider) {
      return new CardPhoneControllerFactory(apiProvider, prefsProvider, controllerNameProvider);
   }

   /**
    * Lets callers build a controller directly from resolved values, without providers.
    */
   public static CardPhoneController createController(ApiService api, SharedPreferences prefs, String controllerName) {
      return new CardPhoneController(api, prefs, controllerName);
   }

   @Override
   public CardPhoneController get() {
      // Each provider is read again on every call, and the casts throw if a provider yields
      // another type.
      return createController((ApiService) this.apiProvider.get(), (SharedPreferences) this.prefsProvider.get(), (String) this.controllerNameProvider.get());
   }
}
