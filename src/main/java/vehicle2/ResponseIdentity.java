package vehicle2;

import jg.e_2;
import jg.f_2;

import qh.l_2;

import rh.o_2;

// Passes the response source through unchanged.
final class ResponseIdentity extends o_2 implements l_2 {
   public static final ResponseIdentity instance = new ResponseIdentity();

   ResponseIdentity() {
      super(1);
   }

   public final f_2 map(e_2 res) {
      return res;
   }

   @Override
   public Object invoke(Object value) {
      return this.map((e_2) value);
   }
}
