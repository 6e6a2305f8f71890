/*
 * Zero-argument function object built once per fetch response. It holds the caller's one-argument
 * callback and the response body, and on invoke passes that body to the callback.
 */
package payment;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class GetSuccessCallback extends Lambda implements Function0 {
   final Function1 handleOnSuccess;
   /**
    * Response body captured when the callback was built; it is the same object that was handed to
    * handleResponse.
    */
   final BaseResponseModel body;

   GetSuccessCallback(Function1 handleOnSuccess, BaseResponseModel body) {
      super(0);
      this.handleOnSuccess = handleOnSuccess;
      this.body = body;
   }

   public final void runCallback() {
      Function1 callback = this.handleOnSuccess;
      BaseResponseModel response = this.body;
      callback.invoke(response);
   }

   @Override
   public Object invoke() {
      this.runCallback();
      return Unit.INSTANCE;
   }
}
