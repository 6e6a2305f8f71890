/*
 * Supplies SharedPreferences by taking a Context from its provider and passing it to
 * ContextModule.provideSharedPreferences, which returns MobileUtils' session preferences for it. A
 * null result throws NullPointerException in the static provideSharedPreferences.
 */
package app.di.contracts;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
   private final ContextModule module;
   private final Provider<Context> contextProvider;

   public SharedPreferencesFactory(ContextModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   @Override
   public SharedPreferences get() {
      // The Context is fetched again on each call; this factory holds no preferences instance of
      // its own.
      return provideSharedPreferences(this.module, this.contextProvider.get());
   }

   public static SharedPreferencesFactory create(ContextModule module, Provider<Context> contextProvider) {
      return new SharedPreferencesFactory(module, contextProvider);
   }

   public static SharedPreferences provideSharedPreferences(ContextModule instance, Context context) {
      return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
   }
}
