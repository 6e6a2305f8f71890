/*
 * Adapts a caller's Function1 into getInvoiceDetails' success callback. It casts the emitted value
 * to BaseResponseModel, forwards it, and discards whatever the caller returns.
 */
package app.invoice;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ResponseConsumer extends Lambda implements Function1 {
    final /* synthetic */ Function1 $handleOnResponse;

    ResponseConsumer(Function1 handleOnResponse) {
        super(1);
        this.$handleOnResponse = handleOnResponse;
    }

    public final void invoke(BaseResponseModel baseResponseModel) {
        this.$handleOnResponse.invoke(baseResponseModel);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((BaseResponseModel) obj);
        return Unit.INSTANCE;
    }
}
