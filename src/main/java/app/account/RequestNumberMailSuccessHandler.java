package app.account;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import fh.Unit;

import qh.Function1;

import rh.Intrinsics;
import rh.Lambda;

/**
 * Forwards the response body untouched to handleOnSuccess; invoke returns Unit.INSTANCE, and other
 * value types throw ClassCastException.
 */
final class RequestNumberMailSuccessHandler extends Lambda implements Function1 {
    final Function1 $handleOnSuccess;

    RequestNumberMailSuccessHandler(Function1 function1) {
        super(1);
        this.$handleOnSuccess = function1;
    }

    public final void invoke(final BaseResponseModel baseResponseModel) {
        Intrinsics.f(baseResponseModel, "body");
        this.$handleOnSuccess.invoke(baseResponseModel);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((BaseResponseModel) obj);
        return Unit.INSTANCE;
    }
}
