/*
 * Singleton mapper for the chain in VehicleController. invoke casts its argument to Single, so any
 * other input throws ClassCastException, and map returns that Single for flatMap to subscribe to.
 */
package vehicle2;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Passes the response source through unchanged.
final class ResponseIdentity extends Lambda implements Function1 {
   public static final ResponseIdentity instance = new ResponseIdentity();

   ResponseIdentity() {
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
