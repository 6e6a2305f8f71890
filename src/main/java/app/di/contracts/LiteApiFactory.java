package app.di.contracts;

import android.content.Context;

import app.api.AppApi;
import client.Client;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import payment.PaymentService;
import payment.Wallet;

public final class LiteApiFactory implements Factory<AppApi> {
   private final ApiProvider module;
   private final Provider<Context> contextProvider;
   private final Provider<Wallet> walletProvider;
   private final Provider<Client> clientProvider;
   private final Provider<PaymentService> paymentServiceProvider;

   public LiteApiFactory(ApiProvider module, Provider<Context> contextProvider, Provider<Wallet> walletProvider, Provider<Client> clientProvider, Provider<PaymentService> paymentServiceProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.walletProvider = walletProvider;
      this.clientProvider = clientProvider;
      this.paymentServiceProvider = paymentServiceProvider;
   }

   @Override
   public AppApi get() {
      // All four providers are resolved on every get(). Unlike ApiFactory, no FingerprintResponse
      // is requested.
      return provideLiteApi(this.module, this.contextProvider.get(), this.walletProvider.get(), this.clientProvider.get(), this.paymentServiceProvider.get());
   }

   public static LiteApiFactory create(ApiProvider module, Provider<Context> contextProvider, Provider<Wallet> walletProvider, Provider<Client> clientProvider, Provider<PaymentService> paymentServiceProvider) {
      return new LiteApiFactory(module, contextProvider, walletProvider, clientProvider, paymentServiceProvider);
   }

   public static AppApi provideLiteApi(ApiProvider instance, Context context, Wallet wallet, Client session, PaymentService paymentService) {
      // Built by createAppApiWithoutPinning, which receives no FingerprintResponse. A null result
      // throws NullPointerException.
      return Preconditions.checkNotNullFromProvides(instance.createAppApiWithoutPinning(context, wallet, session, paymentService));
   }
}
