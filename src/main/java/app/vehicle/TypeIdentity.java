package app.vehicle;

import jg.e_2;
import jg.f_2;

import qh.Function1;

import rh.Intrinsics;
import rh.Lambda;

/**
 * Returns its argument unchanged; returning an e_2 as f_2 compiles only because e_2 is an f_2.
 */
final class TypeIdentity extends Lambda implements Function1 {
   public static final TypeIdentity INSTANCE = new TypeIdentity();

   TypeIdentity() {
      super(1);
   }

   public final f_2 apply(e_2 res) {
      Intrinsics.g(res, "res");
      return res;
   }

   @Override
   public Object invoke(Object o) {
      return apply((e_2) o);
   }
}
