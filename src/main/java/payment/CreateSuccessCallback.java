package payment;

import fh.v_2;

import qh.a_2;

import rh.o_2;

/**
 * Lets handleResponse run the caller's no-argument callback after a successful create.
 */
final class CreateSuccessCallback extends o_2 implements a_2 {
   final a_2 handleOnSuccess;

   CreateSuccessCallback(a_2 handleOnSuccess) {
      super(0);
      this.handleOnSuccess = handleOnSuccess;
   }

   public final void runCallback() {
      this.handleOnSuccess.invoke();
   }

   @Override
   public Object invoke() {
      this.runCallback();
      return v_2.a;
   }
}
