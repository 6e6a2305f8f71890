/*
 * Adapts a callback that wants only a response's payload: each BaseResponseModel is unwrapped with
 * getData and the result handed to the wrapped function.
 */
package app.payment;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PaymentDataController$AcceptHandler extends Lambda implements Function1 {
    final Function1 callback;

    PaymentDataController$AcceptHandler(Function1 function1) {
        super(1);
        this.callback = function1;
    }

    public final void accept(BaseResponseModel baseResponseModel) {
        // A null model throws here; a null payload is passed on unchanged.
        this.callback.invoke(baseResponseModel.getData());
    }

    @Override
    public Object invoke(Object obj) {
        accept((BaseResponseModel) obj);
        return Unit.INSTANCE;
    }
}
