/*
 * Adapter used as the success consumer of getLoggedInUser: it unwraps a BaseResponseModel and
 * forwards its data, whatever its value, to the wrapped Function1.
 */
package app.hub;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Hands the response data to the success callback.
final class ResponseDataExtractor extends Lambda implements Function1 {
    final Function1 callback;

    ResponseDataExtractor(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    public final void accept(BaseResponseModel it) {
        callback.invoke(it.getData());
    }

    @Override
    public Object invoke(Object p1) {
        // Returns Unit.INSTANCE to satisfy Function1; any argument that is not a BaseResponseModel
        // throws ClassCastException.
        accept((BaseResponseModel) p1);
        return Unit.INSTANCE;
    }
}
