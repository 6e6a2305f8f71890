package permissions;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import qh.a_2;
import qh.l_2;

import rh.o_2;

/**
 * Success step for updatePermission, which handleResponse receives instead of the controller
 * running it directly.
 */
final class UpdateSuccessAction extends o_2 implements a_2 {
    final l_2 $handleOnSuccess;
    final BaseResponseModel $it;

    UpdateSuccessAction(l_2 handleOnSuccess, BaseResponseModel baseResponseModel) {
        super(0);
        this.$handleOnSuccess = handleOnSuccess;
        this.$it = baseResponseModel;
    }

    /**
     * Hands the raw data to the callback. Unlike consent, nothing is stored on the controller.
     */
    public final void run() {
        this.$handleOnSuccess.invoke(this.$it.getData());
    }

    @Override
    public Object invoke() {
        run();
        return fh.v_2.a;
    }
}
