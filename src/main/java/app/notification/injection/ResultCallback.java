package app.notification.injection;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import fh.Unit;

import qh.Function0;
import qh.Function1;

import rh.Lambda;

/**
 * Runs the success callback and ignores the response model, so callers learn only that the request
 * succeeded.
 */
final class ResultCallback extends Lambda implements Function1 {
    final Function0 $handleOnSuccess;

    ResultCallback(Function0 function0) {
        super(1);
        this.$handleOnSuccess = function0;
    }

    @Override
    public Object invoke(Object o) {
        invoke((BaseResponseModel) o);
        return Unit.a;
    }

    public final void invoke(BaseResponseModel baseResponseModel) {
        this.$handleOnSuccess.invoke();
    }
}
