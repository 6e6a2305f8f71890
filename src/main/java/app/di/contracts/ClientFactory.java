/*
 * Supplies an HttpLoggingInterceptor, the type that ApiFactory, AppApiFactory and LiteApiFactory
 * take as their session argument, by asking ApiProvider.createLoggingInterceptor for it on each
 * get().
 */
package app.di.contracts;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientFactory implements Factory<HttpLoggingInterceptor> {
   private final ApiProvider module;

   public ClientFactory(ApiProvider module) {
      this.module = module;
   }

   @Override
   public HttpLoggingInterceptor get() {
      // Holds no other state, so each call delegates straight to the static provideClient.
      return provideClient(this.module);
   }

   public static ClientFactory create(ApiProvider module) {
      return new ClientFactory(module);
   }

   public static HttpLoggingInterceptor provideClient(ApiProvider instance) {
      // The HttpLoggingInterceptor comes from createLoggingInterceptor; a null result throws.
      return Preconditions.checkNotNullFromProvides(instance.createLoggingInterceptor());
   }
}
