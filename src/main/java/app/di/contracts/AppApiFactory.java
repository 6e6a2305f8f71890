package app.di.contracts;

import app.api.AppApi;
import client.Client;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import payment.Wallet;

public final class AppApiFactory implements Factory<AppApi> {
   private final ApiProvider module;
   private final Provider<Client> sessionProvider;
   private final Provider<Wallet> walletProvider;

   public AppApiFactory(ApiProvider module, Provider<Client> sessionProvider, Provider<Wallet> walletProvider) {
      this.module = module;
      this.sessionProvider = sessionProvider;
      this.walletProvider = walletProvider;
   }

   @Override
   public AppApi get() {
      // Both providers are queried on every get(), and their values go to createAppApi in this
      // order.
      return provideAppApi(this.module, this.sessionProvider.get(), this.walletProvider.get());
   }

   public static AppApiFactory create(ApiProvider module, Provider<Client> sessionProvider, Provider<Wallet> walletProvider) {
      return new AppApiFactory(module, sessionProvider, walletProvider);
   }

   public static AppApi provideAppApi(ApiProvider instance, Client session, Wallet wallet) {
      // A null from createAppApi throws NullPointerException instead of being injected.
      return Preconditions.checkNotNullFromProvides(instance.createAppApi(session, wallet));
   }
}
