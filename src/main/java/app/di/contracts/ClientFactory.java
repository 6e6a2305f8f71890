package app.di.contracts;

import client.Client;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientFactory implements Factory<Client> {
   private final ApiProvider module;

   public ClientFactory(ApiProvider module) {
      this.module = module;
   }

   @Override
   public Client get() {
      // Depends only on the module, with no other providers.
      return provideClient(this.module);
   }

   public static ClientFactory create(ApiProvider module) {
      return new ClientFactory(module);
   }

   public static Client provideClient(ApiProvider instance) {
      // The Client comes from createLoggingInterceptor; a null result throws.
      return Preconditions.checkNotNullFromProvides(instance.createLoggingInterceptor());
   }
}
