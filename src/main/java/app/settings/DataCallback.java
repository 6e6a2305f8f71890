/*
 * A zero-argument callback built for each response. Running it passes the captured model's
 * getData() value to handleOnSuccess and returns Unit, so getLocalization can hand the delivery to
 * handleResponse instead of calling the handler itself.
 */
package app.settings;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DataCallback extends Lambda implements Function0 {

    final Function1 handleOnSuccess;
    final BaseResponseModel model;

    DataCallback(Function1 handleOnSuccess, BaseResponseModel model) {
        super(0);

        this.handleOnSuccess = handleOnSuccess;
        this.model = model;
    }

    public final void dataCallback() {
        handleOnSuccess.invoke(model.getData());
    }

    @Override
    public Object invoke() {
        dataCallback();
        return Unit.INSTANCE;
    }
}
