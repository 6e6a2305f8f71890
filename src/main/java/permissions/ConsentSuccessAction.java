/*
 * No-argument callback that getConsent's result handler gives to handleResponse, holding the
 * controller, the response and the caller's handleOnSuccess. Running it stores the response data
 * as the controller's consent before handing the same data to handleOnSuccess, so that callback
 * can already read getConsentResponse.
 */
package permissions;

import com.norsavio.mobilx.model.GetConsentResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ConsentSuccessAction extends Lambda implements Function0 {
    final PermissionConsentController this$0;
    final BaseResponseModel $it;
    final Function1 $handleOnSuccess;

    ConsentSuccessAction(PermissionConsentController permissionConsentController, BaseResponseModel baseResponseModel, Function1 handleOnSuccess) {
        super(0);
        this.this$0 = permissionConsentController;
        this.$it = baseResponseModel;
        this.$handleOnSuccess = handleOnSuccess;
    }

    public final void run() {
        // Data that is null makes setConsentResponse throw, so handleOnSuccess is not reached.
        this.this$0.setConsentResponse((GetConsentResponse) this.$it.getData());
        this.$handleOnSuccess.invoke(this.$it.getData());
    }

    @Override
    public Object invoke() {
        run();
        return kotlin.Unit.INSTANCE;
    }
}
