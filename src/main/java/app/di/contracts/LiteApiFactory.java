/*
 * Supplies an ApiService through ApiProvider.createAppApiWithoutPinning, taking the same Context,
 * Interceptor, HttpLoggingInterceptor and Authenticator as ApiFactory but no FingerprintResponse.
 * get() pulls all four from their providers and routes them through the static provideLiteApi,
 * which rejects a null result.
 */
package app.di.contracts;

import android.content.Context;

import api.ApiService;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Authenticator;
import okhttp3.Interceptor;

public final class LiteApiFactory implements Factory<ApiService> {
   private final ApiProvider module;
   private final Provider<Context> contextProvider;
   private final Provider<Interceptor> walletProvider;
   /**
    * Yields the HttpLoggingInterceptor that later travels as the session argument.
    */
   private final Provider<HttpLoggingInterceptor> clientProvider;
   private final Provider<Authenticator> paymentServiceProvider;

   public LiteApiFactory(ApiProvider module, Provider<Context> contextProvider, Provider<Interceptor> walletProvider, Provider<HttpLoggingInterceptor> clientProvider, Provider<Authenticator> paymentServiceProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.walletProvider = walletProvider;
      this.clientProvider = clientProvider;
      this.paymentServiceProvider = paymentServiceProvider;
   }

   @Override
   public ApiService get() {
      // The order of providers here must line up with provideLiteApi's parameters; clientProvider
      // feeds the session parameter.
      return provideLiteApi(this.module, this.contextProvider.get(), this.walletProvider.get(), this.clientProvider.get(), this.paymentServiceProvider.get());
   }

   public static LiteApiFactory create(ApiProvider module, Provider<Context> contextProvider, Provider<Interceptor> walletProvider, Provider<HttpLoggingInterceptor> clientProvider, Provider<Authenticator> paymentServiceProvider) {
      return new LiteApiFactory(module, contextProvider, walletProvider, clientProvider, paymentServiceProvider);
   }

   public static ApiService provideLiteApi(ApiProvider instance, Context context, Interceptor wallet, HttpLoggingInterceptor session, Authenticator paymentService) {
      // Arguments pass through unchanged and in the same order; a null ApiService becomes a
      // NullPointerException.
      return Preconditions.checkNotNullFromProvides(instance.createAppApiWithoutPinning(context, wallet, session, paymentService));
   }
}
