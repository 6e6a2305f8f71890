/*
 * Success handler for createNearest: it passes the response's getData() straight to the wrapped
 * handler and returns Unit. A null response throws NullPointerException, while null data is passed
 * on.
 */
package fuel;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NearestResponseHandler extends Lambda implements Function1 {
    final Function1 handler;

     NearestResponseHandler(Function1 handler) {
        super(1);
        this.handler = handler;
    }

    public final void accept(BaseResponseModel response) {
        handler.invoke(response.getData());
    }

    @Override
    public Object invoke(Object o) {
        accept((BaseResponseModel) o);
        return Unit.INSTANCE;
    }
}
