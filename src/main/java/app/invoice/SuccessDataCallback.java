/*
 * Zero-argument callback that captures a handler and a response model. When it is run, it passes
 * the model's data to the handler. getInvoicePeriods hands it to handleResponse, which decides
 * whether to run it.
 */
package app.invoice;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SuccessDataCallback extends Lambda implements Function0 {
    final /* synthetic */ Function1 $handleOnSuccess;
    final /* synthetic */ BaseResponseModel $model;

    SuccessDataCallback(Function1 handleOnSuccess, BaseResponseModel baseResponseModel) {
        super(0);
        this.$handleOnSuccess = handleOnSuccess;
        this.$model = baseResponseModel;
    }

    public final void deliverData() {
        // getData() is read when the callback runs, not when the callback is built.
        this.$handleOnSuccess.invoke(this.$model.getData());
    }

    @Override
    public Object invoke() {
        deliverData();
        return Unit.INSTANCE;
    }
}
