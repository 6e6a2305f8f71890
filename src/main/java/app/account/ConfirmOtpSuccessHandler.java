/*
 * Delivers confirmOtp's successful response to the function1 argument of that method, stored as
 * $handleOnSuccess. One instance is made per confirmOtp call. A null body fails the check first,
 * and the Object overload casts to BaseResponseModel.
 */
package app.account;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConfirmOtpSuccessHandler extends Lambda implements Function1 {
    final Function1 $handleOnSuccess;

    ConfirmOtpSuccessHandler(Function1 function1) {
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
