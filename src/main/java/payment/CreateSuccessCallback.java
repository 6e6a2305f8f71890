/*
 * Zero-argument function object that CardPhoneController hands to handleResponse after a create
 * call; invoking it runs the caller's handleOnSuccess once and returns Unit.
 */
package payment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class CreateSuccessCallback extends Lambda implements Function0 {
   final Function0 handleOnSuccess;

   CreateSuccessCallback(Function0 handleOnSuccess) {
      super(0);
      this.handleOnSuccess = handleOnSuccess;
   }

   public final void runCallback() {
      this.handleOnSuccess.invoke();
   }

   @Override
   public Object invoke() {
      this.runCallback();
      return Unit.INSTANCE;
   }
}
