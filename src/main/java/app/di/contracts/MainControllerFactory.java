/*
 * Supplies a NotificationRepository by taking a Context, an ApiService and SharedPreferences from
 * providers and passing them to MainControllerModule.createMainController, which constructs a new
 * NotificationRepository from the three. The factory keeps no instance itself, so each get()
 * yields the result of a fresh createMainController call.
 */
package app.di.contracts;

import android.content.Context;
import android.content.SharedPreferences;

import api.ApiService;
import app.ui.NotificationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainControllerFactory implements Factory<NotificationRepository> {
   private final MainControllerModule module;
   private final Provider<Context> contextProvider;
   private final Provider<ApiService> apiProvider;
   private final Provider<SharedPreferences> preferencesProvider;

   public MainControllerFactory(MainControllerModule module, Provider<Context> contextProvider, Provider<ApiService> apiProvider, Provider<SharedPreferences> preferencesProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.apiProvider = apiProvider;
      this.preferencesProvider = preferencesProvider;
   }

   @Override
   public NotificationRepository get() {
      // Context, ApiService and preferences are all taken from their providers on every get(), in the
      // order createMainController expects.
      return provideMainController(this.module, this.contextProvider.get(), this.apiProvider.get(), this.preferencesProvider.get());
   }

   /**
    * Takes the module and providers in the same order as the constructor and wraps them unchanged.
    */
   public static MainControllerFactory create(MainControllerModule module, Provider<Context> contextProvider, Provider<ApiService> apiProvider, Provider<SharedPreferences> preferencesProvider) {
      return new MainControllerFactory(module, contextProvider, apiProvider, preferencesProvider);
   }

   /**
    * A null from createMainController throws a NullPointerException here instead of being
    * returned.
    */
   public static NotificationRepository provideMainController(MainControllerModule instance, Context context, ApiService appApi, SharedPreferences prefs) {
      return (NotificationRepository)Preconditions.checkNotNullFromProvides(instance.createMainController(context, appApi, prefs));
   }
}
