/*
 * Unwraps a response model and forwards only its data payload to the stored callback;
 * loadUserVehicles uses it as the success step of its request.
 */
package vehicle;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class UserVehiclesCallback extends Lambda implements Function1 {
    final Function1 $handleOnSuccess;

    UserVehiclesCallback(Function1 handleOnSuccess) {
        super(1);
        this.$handleOnSuccess = handleOnSuccess;
    }

    @Override
    public Object invoke(Object obj) {
        deliverData((BaseResponseModel) obj);
        return Unit.INSTANCE;
    }

    /**
     * Nothing is stored; the payload is passed on as is, with no type check.
     */
    public final void deliverData(BaseResponseModel baseResponseModel) {
        this.$handleOnSuccess.invoke(baseResponseModel.getData());
    }
}
