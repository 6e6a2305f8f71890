/*
 * Supplies an ApiService built by ApiProvider.createAppApi from only an HttpLoggingInterceptor and
 * an Interceptor, with no Context, Authenticator or FingerprintResponse involved. get() reads both
 * providers and defers to the static provideAppApi.
 */
package app.di.contracts;

import api.ApiService;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

public final class AppApiFactory implements Factory<ApiService> {
   private final ApiProvider module;
   private final Provider<HttpLoggingInterceptor> sessionProvider;
   private final Provider<Interceptor> walletProvider;

   public AppApiFactory(ApiProvider module, Provider<HttpLoggingInterceptor> sessionProvider, Provider<Interceptor> walletProvider) {
      this.module = module;
      this.sessionProvider = sessionProvider;
      this.walletProvider = walletProvider;
   }

   @Override
   public ApiService get() {
      // Nothing is cached; each get() pulls both dependencies again, and a null from createAppApi
      // throws.
      return provideAppApi(this.module, this.sessionProvider.get(), this.walletProvider.get());
   }

   public static AppApiFactory create(ApiProvider module, Provider<HttpLoggingInterceptor> sessionProvider, Provider<Interceptor> walletProvider) {
      return new AppApiFactory(module, sessionProvider, walletProvider);
   }

   public static ApiService provideAppApi(ApiProvider instance, HttpLoggingInterceptor session, Interceptor wallet) {
      return Preconditions.checkNotNullFromProvides(instance.createAppApi(session, wallet));
   }
}
