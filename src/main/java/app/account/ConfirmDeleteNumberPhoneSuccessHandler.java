package app.account;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import fh.Unit;

import qh.Function1;

import rh.Intrinsics;
import rh.Lambda;

/**
 * Forwards the body unchanged to handleOnSuccess; a value that is not a BaseResponseModel throws
 * ClassCastException in invoke.
 */
final class ConfirmDeleteNumberPhoneSuccessHandler extends Lambda implements Function1 {
    final Function1 $handleOnSuccess;

    ConfirmDeleteNumberPhoneSuccessHandler(Function1 function1) {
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
