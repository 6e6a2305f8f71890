package app.company2;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns its argument unchanged; returning an Single as SingleSource compiles only because Single is an SingleSource.
 */
final class Identity extends Lambda implements Function1 {
   public static final Identity INSTANCE = new Identity();

   Identity() {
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
