package permissions;

import com.norsavio.mobilx.model.GetConsentResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import qh.a_2;
import qh.l_2;

import rh.o_2;

/**
 * Success step for getConsent, which handleResponse receives instead of the controller running it
 * directly.
 */
final class ConsentSuccessAction extends o_2 implements a_2 {
    final PermissionConsentController this$0;
    final BaseResponseModel $it;
    final l_2 $handleOnSuccess;

    ConsentSuccessAction(PermissionConsentController permissionConsentController, BaseResponseModel baseResponseModel, l_2 handleOnSuccess) {
        super(0);
        this.this$0 = permissionConsentController;
        this.$it = baseResponseModel;
        this.$handleOnSuccess = handleOnSuccess;
    }

    /**
     * Stores the consent before calling back, so handleOnSuccess can read getConsentResponse. The
     * cast throws if the data isn't a GetConsentResponse.
     */
    public final void run() {
        this.this$0.setConsentResponse((GetConsentResponse) this.$it.getData());
        this.$handleOnSuccess.invoke(this.$it.getData());
    }

    @Override
    public Object invoke() {
        run();
        return fh.v_2.a;
    }
}
