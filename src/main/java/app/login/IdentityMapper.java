/*
 * Kotlin function object that returns the Single it is given, unchanged. Its shared instance acts
 * as the identity mapper in a flatMap step.
 */
package app.login;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IdentityMapper extends Lambda implements Function1 {

   public static final IdentityMapper IDENTITY = new IdentityMapper();

   IdentityMapper() {
      super(1);
   }

   public final SingleSource apply(Single res) {
      Intrinsics.checkNotNullParameter(res, "res");
      return res;
   }

   /**
    * This is the untyped entry point. It casts the argument to Single, so an argument of any other
    * type throws ClassCastException.
    */
   public Object invoke(Object obj) {
      return this.apply((Single) obj);
   }
}
