package app.di.contracts;

import android.content.Context;

import api.ApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Authenticator;

public final class PaymentServiceFactory implements Factory<Authenticator> {
   private final ApiProvider module;
   private final Provider<Context> contextProvider;
   private final Provider<ApiService> apiProvider;

   public PaymentServiceFactory(ApiProvider module, Provider<Context> contextProvider, Provider<ApiService> apiProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.apiProvider = apiProvider;
   }

   @Override
   public Authenticator get() {
      // Context and ApiService are both taken from their providers on every get().
      return providePaymentService(this.module, this.contextProvider.get(), this.apiProvider.get());
   }

   public static PaymentServiceFactory create(ApiProvider module, Provider<Context> contextProvider, Provider<ApiService> apiProvider) {
      return new PaymentServiceFactory(module, contextProvider, apiProvider);
   }

   public static Authenticator providePaymentService(ApiProvider instance, Context context, ApiService api) {
      // The Authenticator comes from createRefreshTokenAuthenticator, built from the context and
      // the ApiService; a null result throws.
      return Preconditions.checkNotNullFromProvides(instance.createRefreshTokenAuthenticator(context, api));
   }
}
