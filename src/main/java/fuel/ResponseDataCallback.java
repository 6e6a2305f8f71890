/*
 * Zero-argument callback that captures a handler and a response when it is built. When invoked, it
 * passes the response's getData() to the handler. createFuelSale hands it to handleResponse, which
 * decides whether it runs.
 */
package fuel;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ResponseDataCallback extends Lambda implements Function0 {
    final Function1 handler;
    final BaseResponseModel response;

     ResponseDataCallback(Function1 handler, BaseResponseModel response) {
        super(0);
        this.handler = handler;
        this.response = response;
    }

    public final void run() {
        handler.invoke(response.getData());
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
