package app.login;

import jg.e_2;
import jg.f_2;

import qh.l_2;

import rh.n_2;
import rh.o_2;

/**
 * Stateless. The shared IDENTITY instance serves every caller, and apply returns its argument
 * unchanged.
 */
final class IdentityMapper extends o_2 implements l_2 {

   public static final IdentityMapper IDENTITY = new IdentityMapper();

   IdentityMapper() {
      super(1);
   }

   public final f_2 apply(e_2 res) {
      n_2.g(res, "res");
      return res;
   }

   public Object invoke(Object obj) {
      return this.apply((e_2) obj);
   }
}
