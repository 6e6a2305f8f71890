/*
 * Holds a response and its success callback until handleResponse decides to run it. invoke passes
 * the captured model, unchanged, to the callback and returns Unit.
 */
package contactus;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FormBodyDispatcher extends Lambda implements Function0 {
    final Function1 $handleOnSuccess;
    final BaseResponseModel $model;

    FormBodyDispatcher(Function1 function1, BaseResponseModel baseResponseModel) {
        super(0);
        this.$handleOnSuccess = function1;
        this.$model = baseResponseModel;
    }

    @Override
    public Object invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        Function1 function1 = this.$handleOnSuccess;
        BaseResponseModel model = this.$model;
        // The whole model is passed, not its getData payload, unlike the vehicle and
        // contact-information callbacks.
        function1.invoke(model);
    }
}
