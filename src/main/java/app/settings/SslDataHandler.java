/*
 * Success adapter for getSsl. invoke casts the response to BaseResponseModel, throwing
 * ClassCastException for anything else. It passes only the getData() value to the wrapped handler
 * and returns Unit.
 */
package app.settings;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SslDataHandler extends Lambda implements Function1 {

    final Function1 handleOnSuccess;

    SslDataHandler(Function1 handleOnSuccess) {
        super(1);
        this.handleOnSuccess = handleOnSuccess;
    }

    public final void dataHandler(BaseResponseModel data) {
        handleOnSuccess.invoke(data.getData());
    }

    @Override
    public Object invoke(Object o) {
        dataHandler((BaseResponseModel) o);
        return Unit.INSTANCE;
    }
}
