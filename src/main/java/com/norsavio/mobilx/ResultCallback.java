/*
 * Forwards a retried integrity request's result to the original handler; invoke casts its argument
 * to Boolean and unboxes it.
 */
package com.norsavio.mobilx;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ResultCallback extends Lambda implements Function1 {
   final Function1 callback;

   public void notifyResult(boolean p) {
      this.callback.invoke(p);
   }

   @Override
   public Object invoke(Object value) {
      this.notifyResult((Boolean)value);
      return Unit.INSTANCE;
   }

   ResultCallback(Function1 callback) {
      super(1);
      this.callback = callback;
   }
}
