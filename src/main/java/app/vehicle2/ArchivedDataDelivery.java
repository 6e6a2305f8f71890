/*
 * Holds a one-argument callback and a response model. When invoked with no arguments, it passes
 * the model's getData() result to the callback and returns Unit. The data is read when invoke
 * runs, not at construction. ArchivedVehiclesController hands one to handleResponse.
 */
package app.vehicle2;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ArchivedDataDelivery extends Lambda implements Function0 {
    final Function1 $callback;
    final BaseResponseModel $model;

    ArchivedDataDelivery(Function1 function1, BaseResponseModel baseResponseModel) {
        super(0);
        this.$callback = function1;
        this.$model = baseResponseModel;
    }

    @Override
    public Object invoke() {
        deliver();
        return Unit.INSTANCE;
    }

    public final void deliver() {
        this.$callback.invoke(this.$model.getData());
    }
}
