/*
 * Supplies the app-wide Context: get() takes the Application from its provider and passes it
 * through ContextModule.provideContext, which returns getApplicationContext(). A null from that
 * call raises a NullPointerException in provideContext rather than being handed on.
 */
package app.di.contracts;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationContextFactory implements Factory<Context> {
   private final ContextModule module;
   private final Provider<Application> applicationProvider;

   public ApplicationContextFactory(ContextModule module, Provider<Application> applicationProvider) {
      this.module = module;
      this.applicationProvider = applicationProvider;
   }

   @Override
   public Context get() {
      // No Context is kept; every call asks the Application provider again.
      return provideContext(this.module, this.applicationProvider.get());
   }

   public static ApplicationContextFactory create(ContextModule module, Provider<Application> applicationProvider) {
      return new ApplicationContextFactory(module, applicationProvider);
   }

   public static Context provideContext(ContextModule instance, Application application) {
      return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
   }
}
