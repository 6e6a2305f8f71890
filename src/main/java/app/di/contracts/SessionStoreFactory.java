/*
 * Supplies a FingerprintResponse that ApiProvider.getFingerPrints derives from SharedPreferences,
 * which get() takes from its provider. The static provideSessionStore is the shared route and
 * throws NullPointerException if getFingerPrints returns null.
 */
package app.di.contracts;

import android.content.SharedPreferences;

import certificate.FingerprintResponse;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * ApiFactory takes a value of this type through its cacheProvider.
 */
public final class SessionStoreFactory implements Factory<FingerprintResponse> {
   private final ApiProvider module;
   private final Provider<SharedPreferences> preferencesProvider;

   public SessionStoreFactory(ApiProvider module, Provider<SharedPreferences> preferencesProvider) {
      this.module = module;
      this.preferencesProvider = preferencesProvider;
   }

   @Override
   public FingerprintResponse get() {
      // Nothing is cached between calls.
      return provideSessionStore(this.module, this.preferencesProvider.get());
   }

   public static SessionStoreFactory create(ApiProvider module, Provider<SharedPreferences> preferencesProvider) {
      return new SessionStoreFactory(module, preferencesProvider);
   }

   public static FingerprintResponse provideSessionStore(ApiProvider instance, SharedPreferences preferences) {
      return (FingerprintResponse) Preconditions.checkNotNullFromProvides(instance.getFingerPrints(preferences));
   }
}
