/*
 * Supplies an okhttp Interceptor made by ApiProvider.createAuthInterceptor from a Context,
 * SharedPreferences and a String. get() takes one value from each provider and hands them to the
 * static providePaymentConfig, the single path to createAuthInterceptor.
 */
package app.di.contracts;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

public final class PaymentConfigFactory implements Factory<Interceptor> {
   private final ApiProvider module;
   private final Provider<Context> contextProvider;
   private final Provider<SharedPreferences> preferencesProvider;
   /**
    * Its value is passed on as topActivityName; ResourceStringFactory is the factory in this
    * package that yields a String, from getTopActivityName.
    */
   private final Provider<String> stringProvider;

   public PaymentConfigFactory(ApiProvider module, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider, Provider<String> stringProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.preferencesProvider = preferencesProvider;
      this.stringProvider = stringProvider;
   }

   @Override
   public Interceptor get() {
      // Argument order is context, preferences, then string, matching providePaymentConfig; all
      // three are read again on each call.
      return providePaymentConfig(this.module, this.contextProvider.get(), this.preferencesProvider.get(), this.stringProvider.get());
   }

   public static PaymentConfigFactory create(ApiProvider module, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider, Provider<String> stringProvider) {
      return new PaymentConfigFactory(module, contextProvider, preferencesProvider, stringProvider);
   }

   public static Interceptor providePaymentConfig(ApiProvider instance, Context context, SharedPreferences preferences, String topActivityName) {
      // The Interceptor comes from createAuthInterceptor. A null result throws NullPointerException
      // instead of reaching callers.
      return Preconditions.checkNotNullFromProvides(instance.createAuthInterceptor(context, preferences, topActivityName));
   }
}
