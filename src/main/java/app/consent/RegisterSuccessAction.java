/*
 * Success action for registerUser that passes the full BaseResponseModel, not getData(), to the
 * caller's callback; invoke runs it and returns Unit so the action can be called as a Function0.
 */
package app.consent;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class RegisterSuccessAction extends Lambda implements Function0 {

    final Function1 handleOnSuccess;

    final BaseResponseModel model;

    RegisterSuccessAction(final Function1 handleOnSuccess,final BaseResponseModel model) {
        super(0);
        this.handleOnSuccess = handleOnSuccess;
        this.model = model;
    }

    public final void run() {
        this.handleOnSuccess.invoke(this.model);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
