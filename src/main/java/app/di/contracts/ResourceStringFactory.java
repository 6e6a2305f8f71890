/*
 * Supplies a String obtained from ApiProvider.getTopActivityName for the current Context. Each
 * get() reads the Context provider and calls the static provideResourceString.
 */
package app.di.contracts;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceStringFactory implements Factory<String> {
   private final ApiProvider module;
   private final Provider<Context> contextProvider;

   public ResourceStringFactory(ApiProvider module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   @Override
   public String get() {
      return provideResourceString(this.module, this.contextProvider.get());
   }

   public static ResourceStringFactory create(ApiProvider module, Provider<Context> contextProvider) {
      return new ResourceStringFactory(module, contextProvider);
   }

   public static String provideResourceString(ApiProvider instance, Context context) {
      // Only a null name is rejected, with a NullPointerException; any non-null String is returned
      // as is.
      return Preconditions.checkNotNullFromProvides(instance.getTopActivityName(context));
   }
}
