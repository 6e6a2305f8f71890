package app.di.contracts;

import android.content.Context;

import app.api.AppApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import payment.PaymentService;

public final class PaymentServiceFactory implements Factory<PaymentService> {
   private final ApiProvider module;
   private final Provider<Context> contextProvider;
   private final Provider<AppApi> apiProvider;

   public PaymentServiceFactory(ApiProvider module, Provider<Context> contextProvider, Provider<AppApi> apiProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.apiProvider = apiProvider;
   }

   @Override
   public PaymentService get() {
      // Context and AppApi are both taken from their providers on every get().
      return providePaymentService(this.module, this.contextProvider.get(), this.apiProvider.get());
   }

   public static PaymentServiceFactory create(ApiProvider module, Provider<Context> contextProvider, Provider<AppApi> apiProvider) {
      return new PaymentServiceFactory(module, contextProvider, apiProvider);
   }

   public static PaymentService providePaymentService(ApiProvider instance, Context context, AppApi api) {
      // The PaymentService comes from createRefreshTokenAuthenticator, built from the context and
      // the AppApi; a null result throws.
      return Preconditions.checkNotNullFromProvides(instance.createRefreshTokenAuthenticator(context, api));
   }
}
