/*
 * No-argument callback that updatePermission's result handler gives to handleResponse. When run,
 * it passes the response data to the caller's handleOnSuccess and, unlike ConsentSuccessAction,
 * stores nothing on the controller. invoke returns Unit to fit Function0.
 */
package permissions;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class UpdateSuccessAction extends Lambda implements Function0 {
    final Function1 $handleOnSuccess;
    final BaseResponseModel $it;

    UpdateSuccessAction(Function1 handleOnSuccess, BaseResponseModel baseResponseModel) {
        super(0);
        this.$handleOnSuccess = handleOnSuccess;
        this.$it = baseResponseModel;
    }

    public final void run() {
        this.$handleOnSuccess.invoke(this.$it.getData());
    }

    @Override
    public Object invoke() {
        run();
        return kotlin.Unit.INSTANCE;
    }
}
