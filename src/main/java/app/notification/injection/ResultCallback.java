/*
 * Adapts a caller's no-argument success callback to the one-argument subscriber shape: the
 * response model is cast and then ignored, the callback runs, and Unit is returned.
 */
package app.notification.injection;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ResultCallback extends Lambda implements Function1 {
    final Function0 $handleOnSuccess;

    ResultCallback(Function0 function0) {
        super(1);
        this.$handleOnSuccess = function0;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a BaseResponseModel throws ClassCastException before the
        // callback runs.
        invoke((BaseResponseModel) o);
        return Unit.INSTANCE;
    }

    public final void invoke(BaseResponseModel baseResponseModel) {
        this.$handleOnSuccess.invoke();
    }
}
