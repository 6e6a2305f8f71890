package app.di.contracts;

import android.content.Context;

import certificate.FingerprintResponse;
import app.api.AppApi;
import client.Client;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import payment.PaymentService;
import payment.Wallet;

public final class ApiFactory implements Factory<AppApi> {
   private final ApiProvider module;
   private final Provider<Context> contextProvider;
   private final Provider<Wallet> walletProvider;
   private final Provider<Client> clientProvider;
   private final Provider<PaymentService> paymentServiceProvider;
   private final Provider<FingerprintResponse> cacheProvider;

   public ApiFactory(ApiProvider module, Provider<Context> contextProvider, Provider<Wallet> walletProvider, Provider<Client> clientProvider, Provider<PaymentService> paymentServiceProvider, Provider<FingerprintResponse> cacheProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.walletProvider = walletProvider;
      this.clientProvider = clientProvider;
      this.paymentServiceProvider = paymentServiceProvider;
      this.cacheProvider = cacheProvider;
   }

   @Override
   public AppApi get() {
      // All five providers are resolved on every get(), before createPinnedAppApi runs.
      return provideApi(this.module, this.contextProvider.get(), this.walletProvider.get(), this.clientProvider.get(), this.paymentServiceProvider.get(), this.cacheProvider.get());
   }

   public static ApiFactory create(ApiProvider module, Provider<Context> contextProvider, Provider<Wallet> walletProvider, Provider<Client> clientProvider, Provider<PaymentService> paymentServiceProvider, Provider<FingerprintResponse> cacheProvider) {
      return new ApiFactory(module, contextProvider, walletProvider, clientProvider, paymentServiceProvider, cacheProvider);
   }

   /**
    * The Client arrives as session. The argument order here must match createPinnedAppApi.
    */
   public static AppApi provideApi(ApiProvider instance, Context context, Wallet wallet, Client session, PaymentService paymentService, FingerprintResponse cache) {
      // Built by createPinnedAppApi, which also receives the FingerprintResponse. A null result
      // throws NullPointerException.
      return Preconditions.checkNotNullFromProvides(instance.createPinnedAppApi(context, wallet, session, paymentService, cache));
   }
}
