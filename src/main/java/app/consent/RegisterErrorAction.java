/*
 * Fallback action for registerUser that invokes the caller's callback with the whole response
 * model rather than its data, the same call RegisterSuccessAction makes; invoke returns Unit after
 * running it.
 */
package app.consent;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class RegisterErrorAction extends Lambda implements Function0 {

    final Function1 handleOnSuccess;

    final BaseResponseModel model;

    RegisterErrorAction(final Function1 handleOnSuccess,final BaseResponseModel model) {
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
