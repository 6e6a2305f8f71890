/*
 * Passes each successful confirmDeleteNumberPhone response to the stored callback, on the main
 * thread where the chain delivers it. The body is checked for null first. The Object overload
 * casts to BaseResponseModel and returns Unit, as Function1 requires.
 */
package app.account;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConfirmDeleteNumberPhoneSuccessHandler extends Lambda implements Function1 {
    final Function1 $handleOnSuccess;

    ConfirmDeleteNumberPhoneSuccessHandler(Function1 function1) {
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
