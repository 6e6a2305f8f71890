package payment;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import fh.v_2;

import qh.a_2;
import qh.l_2;

import rh.o_2;

/**
 * Holds the response body so the caller's one-argument callback receives it once handleResponse
 * runs this callback.
 */
final class GetSuccessCallback extends o_2 implements a_2 {
   final l_2 handleOnSuccess;
   final BaseResponseModel body;

   GetSuccessCallback(l_2 handleOnSuccess, BaseResponseModel body) {
      super(0);
      this.handleOnSuccess = handleOnSuccess;
      this.body = body;
   }

   public final void runCallback() {
      l_2 callback = this.handleOnSuccess;
      BaseResponseModel response = this.body;
      // The body captured at construction is passed, not a value read at call time.
      callback.invoke(response);
   }

   @Override
   public Object invoke() {
      this.runCallback();
      return v_2.a;
   }
}
