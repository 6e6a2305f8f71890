/*
 * Zero-argument function that holds a callback and a response model and, when invoked, passes the
 * model to the callback.
 */
package app.vehicle.service;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ResponseCallback extends Lambda<Unit> implements Function0<Unit> {
   final Function1 callback;
   final BaseResponseModel model;

   ResponseCallback(Function1 callback, BaseResponseModel model) {
      super(0);
      this.callback = callback;
      this.model = model;
   }

   /**
    * The model is null-checked only here, when the function runs, and not at construction, so a
    * null body fails only at this point.
    */
   public final Unit invoke() {
      Function1 onSuccess = this.callback;
      BaseResponseModel body = this.model;
      Intrinsics.checkNotNullExpressionValue(body, "body");
      onSuccess.invoke(body);
      return Unit.INSTANCE;
   }
}
