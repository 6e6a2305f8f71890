package app.vehicle;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns its argument unchanged; returning an Single as SingleSource compiles only because Single is an SingleSource.
 */
final class TypeIdentity extends Lambda implements Function1 {
   public static final TypeIdentity INSTANCE = new TypeIdentity();

   TypeIdentity() {
      super(1);
   }

   public final SingleSource apply(Single res) {
      Intrinsics.checkNotNullParameter(res, "res");
      return res;
   }

   @Override
   public Object invoke(Object o) {
      return apply((Single) o);
   }
}
