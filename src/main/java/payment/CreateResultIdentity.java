/*
 * Singleton mapper for the create chain in CardPhoneController. invoke casts its argument to
 * Single, so any other input throws ClassCastException, and map returns that Single for flatMap to
 * subscribe to.
 */
package payment;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Passes the response source through unchanged.
final class CreateResultIdentity extends Lambda implements Function1 {
   public static final CreateResultIdentity instance = new CreateResultIdentity();

   CreateResultIdentity() {
      super(1);
   }

   public final SingleSource map(Single res) {
      return res;
   }

   @Override
   public Object invoke(Object value) {
      return this.map((Single) value);
   }
}
