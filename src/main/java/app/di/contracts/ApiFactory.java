/*
 * Builds an ApiService on request by pulling a Context, an Interceptor, an HttpLoggingInterceptor,
 * an Authenticator and a FingerprintResponse from five injected providers. It hands them, with the
 * ApiProvider module, to createPinnedAppApi. The instance get() path and the static provideApi
 * path share one route, so both apply the same non-null rule.
 */
package app.di.contracts;

import android.content.Context;

import certificate.FingerprintResponse;
import api.ApiService;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Authenticator;
import okhttp3.Interceptor;

public final class ApiFactory implements Factory<ApiService> {
   private final ApiProvider module;
   private final Provider<Context> contextProvider;
   /**
    * The provider field names do not follow their types: walletProvider yields the Interceptor,
    * clientProvider the HttpLoggingInterceptor, paymentServiceProvider the Authenticator and
    * cacheProvider the FingerprintResponse.
    */
   private final Provider<Interceptor> walletProvider;
   private final Provider<HttpLoggingInterceptor> clientProvider;
   private final Provider<Authenticator> paymentServiceProvider;
   private final Provider<FingerprintResponse> cacheProvider;

   public ApiFactory(ApiProvider module, Provider<Context> contextProvider, Provider<Interceptor> walletProvider, Provider<HttpLoggingInterceptor> clientProvider, Provider<Authenticator> paymentServiceProvider, Provider<FingerprintResponse> cacheProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.walletProvider = walletProvider;
      this.clientProvider = clientProvider;
      this.paymentServiceProvider = paymentServiceProvider;
      this.cacheProvider = cacheProvider;
   }

   @Override
   public ApiService get() {
      // No result is cached here, so each call reaches createPinnedAppApi again.
      return provideApi(this.module, this.contextProvider.get(), this.walletProvider.get(), this.clientProvider.get(), this.paymentServiceProvider.get(), this.cacheProvider.get());
   }

   public static ApiFactory create(ApiProvider module, Provider<Context> contextProvider, Provider<Interceptor> walletProvider, Provider<HttpLoggingInterceptor> clientProvider, Provider<Authenticator> paymentServiceProvider, Provider<FingerprintResponse> cacheProvider) {
      return new ApiFactory(module, contextProvider, walletProvider, clientProvider, paymentServiceProvider, cacheProvider);
   }

   /**
    * The HttpLoggingInterceptor arrives as session. The argument order here must match createPinnedAppApi.
    */
   public static ApiService provideApi(ApiProvider instance, Context context, Interceptor wallet, HttpLoggingInterceptor session, Authenticator paymentService, FingerprintResponse cache) {
      // A null from createPinnedAppApi surfaces as a NullPointerException here instead of reaching
      // the caller.
      return Preconditions.checkNotNullFromProvides(instance.createPinnedAppApi(context, wallet, session, paymentService, cache));
   }
}
