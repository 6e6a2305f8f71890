/*
 * Hands each successful requestNumberMailOtp response to the untyped callback kept in
 * $handleOnSuccess. One instance is created per call. A null body fails the check before the
 * callback, and the Object overload casts to BaseResponseModel.
 */
package app.account;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RequestNumberMailSuccessHandler extends Lambda implements Function1 {
    final Function1 $handleOnSuccess;

    RequestNumberMailSuccessHandler(Function1 function1) {
        super(1);
        this.$handleOnSuccess = function1;
    }

    public final void invoke(final BaseResponseModel baseResponseModel) {
        Intrinsics.checkNotNullExpressionValue(baseResponseModel, "body");
        this.$handleOnSuccess.invoke(baseResponseModel);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((BaseResponseModel) obj);
        return Unit.INSTANCE;
    }
}
