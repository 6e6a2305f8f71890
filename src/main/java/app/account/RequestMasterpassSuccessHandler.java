package app.account;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import fh.Unit;

import qh.Function1;

import rh.Intrinsics;
import rh.Lambda;

/**
 * Passes the body to handleOnSuccess untouched; a value of any other type throws
 * ClassCastException at the cast.
 */
final class RequestMasterpassSuccessHandler extends Lambda implements Function1 {
    final Function1 $handleOnSuccess;

    RequestMasterpassSuccessHandler(Function1 function1) {
        super(1);
        this.$handleOnSuccess = function1;
    }

    public final void invoke(BaseResponseModel baseResponseModel) {
        Intrinsics.f(baseResponseModel, "body");
        this.$handleOnSuccess.invoke(baseResponseModel);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((BaseResponseModel) obj);
        return Unit.INSTANCE;
    }
}
