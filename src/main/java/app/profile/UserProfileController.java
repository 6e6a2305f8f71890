package app.profile;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import com.norsavio.mobilx.model.AuthUpdateRequest;
import com.norsavio.mobilx.model.GetLoggedInUserResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import fh.v_2;

import jg.e_2;
import jg.f_2;

import mg.b_2;

import og.c_2;

import qh.a_2;
import qh.l_2;

import rh.o_2;

/**
 * This class is used to manipulate the fetched user info and its details.
 */
public final class UserProfileController extends BaseViewModel {
    /**
     * Public field also reached through getUserInfo2 and setUserInfo; null until a fetch succeeds
     * or a setter runs.
     */
    public GetLoggedInUserResponse userInfo;
    private final ApiService api;

    public UserProfileController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        this.api = api;
    }

    /**
     * Fetches the customer's info and stores it as the user info.
     *
     * @param customerId Customer id.
     * @param handleOnSuccess Callback function
     */
    public final void fetchUserInfo(int customerId, a_2 handleOnSuccess) {
        UserProfileController controller = this;
        // customerId is captured here and used only when the lambda runs.
        e_2 source = e_2.u(() -> controller.api.getLoggedInUserById(customerId));
        // Identity mapper, so the response type is unchanged downstream.
        l_2 mapper = ProfileIdentityMapper.INSTANCE;
        e_2 mapped = source
                .i(res -> (f_2) mapper.invoke(res))
                .H(ah.a_2.a())
                .z(lg.a_2.a());

        // Runs the default retrieve-start hook with null and mask 1.
        final class StartAction extends o_2 implements l_2 {
            StartAction() {
                super(1);
            }

            public final void onStart(b_2 x) {
                BaseViewModel.onRetrieveStartDefault$default(UserProfileController.this, null, 1, null);
            }

            @Override
            public Object invoke(Object o) {
                onStart((b_2) o);
                return v_2.a;
            }
        }
        l_2 startAction = new StartAction();
        // The start hook is attached before onRequestDone, matching the other requests.
        e_2 finalized = mapped
                .m(x -> startAction.invoke(x))
                .n(() -> controller.onRequestDone());

        final class SuccessAction extends o_2 implements l_2 {
            SuccessAction() {
                super(1);
            }

            public final void accept(BaseResponseModel it) {
                // userInfo is set before the callback, so the callback can read it; data of
                // another type throws ClassCastException.
                UserProfileController.this.setUserInfo((GetLoggedInUserResponse) it.getData());
                // The callback gets no arguments and must read userInfo itself.
                handleOnSuccess.invoke();
            }

            @Override
            public Object invoke(Object o) {
                accept((BaseResponseModel) o);
                return v_2.a;
            }
        }
        l_2 successAction = new SuccessAction();
        c_2 successConsumer = x -> successAction.invoke(x);

        final class ErrorAction extends o_2 implements l_2 {
            @Override
            public Object invoke(Object o) {
                this.invoke((Throwable) o);
                return v_2.a;
            }

            public final void invoke(Throwable error) {
                // Failures go to handleError and leave userInfo as it was.
                UserProfileController.this.handleError(error);
            }

            ErrorAction() {
                super(1);
            }
        }
        l_2 errorAction = new ErrorAction();
        b_2 disposable = finalized
                .E(
                        successConsumer,
                        x -> errorAction.invoke(x));

        // The subscription is kept through setDisposable.
        this.setDisposable(disposable);
    }

    public final GetLoggedInUserResponse getUserInfo2() {
        return this.userInfo;
    }

    public final void setUserInfo(GetLoggedInUserResponse userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Sends the customer's changed info to update his or her profile.
     *
     * @param customerId Customer id.
     * @param request Customer's changeable info to be updated on his or her profile.
     * @param handleOnSuccess Callback function
     */
    public final void updateUserInfo2(int customerId, AuthUpdateRequest request, a_2 handleOnSuccess) {
        UserProfileController controller = this;
        e_2 source = e_2.u(() -> controller.api.updateAuth(customerId, request));
        // A separate identity mapper for the update request.
        l_2 mapper = ProfileUpdateIdentityMapper.INSTANCE;
        e_2 mapped = source
                .i(res -> (f_2) mapper.invoke(res))
                .H(ah.a_2.a())
                .z(lg.a_2.a());

        final class StartAction extends o_2 implements l_2 {
            StartAction() {
                super(1);
            }

            public final void onStart(b_2 x) {
                BaseViewModel.onRetrieveStartDefault$default(UserProfileController.this, null, 1, null);
            }

            @Override
            public Object invoke(Object o) {
                onStart((b_2) o);
                return v_2.a;
            }
        }
        l_2 startAction = new StartAction();
        e_2 finalized = mapped
                .m(x -> startAction.invoke(x))
                .n(() -> controller.onRequestDone());

        final class SuccessAction extends o_2 implements l_2 {
            SuccessAction() {
                super(1);
            }

            public final void accept(BaseResponseModel it) {
                // The callback goes to handleResponse instead of being called here, and userInfo
                // is not updated on this path.
                UserProfileController.this.handleResponse(it, new UpdateCompleteCallback(handleOnSuccess));
            }

            @Override
            public Object invoke(Object o) {
                accept((BaseResponseModel) o);
                return v_2.a;
            }
        }
        l_2 successAction = new SuccessAction();
        c_2 successConsumer = x -> successAction.invoke(x);

        final class ErrorAction extends o_2 implements l_2 {
            @Override
            public Object invoke(Object o) {
                this.invoke((Throwable) o);
                return v_2.a;
            }

            public final void invoke(Throwable error) {
                UserProfileController.this.handleError(error);
            }

            ErrorAction() {
                super(1);
            }
        }
        l_2 errorAction = new ErrorAction();
        b_2 disposable = finalized
                .E(
                        successConsumer,
                        x -> errorAction.invoke(x));

        // The subscription is kept through setDisposable.
        this.setDisposable(disposable);
    }
}
