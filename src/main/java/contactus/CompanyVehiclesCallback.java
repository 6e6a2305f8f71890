/*
 * Passes a response's payload on to a typed success callback. invoke casts its argument to
 * BaseResponseModel, unwraps it with getData and forwards the result, then returns Unit.
 */
package contactus;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CompanyVehiclesCallback extends Lambda implements Function1 {
    final Function1 $callback;

    CompanyVehiclesCallback(Function1 function1) {
        super(1);
        this.$callback = function1;
    }

    @Override
    public Object invoke(Object baseResponseModel) {
        invoke2((BaseResponseModel) baseResponseModel);
        return Unit.INSTANCE;
    }

    public final void invoke2(BaseResponseModel model) {
        // Only the getData value reaches the callback, so the callback never sees the wrapping
        // model.
        this.$callback.invoke(model.getData());
    }
}
