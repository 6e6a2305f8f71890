package app.hub;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import fh.v_2;

import jg.e_2;
import jg.f_2;

import mg.b_2;

import og.c_2;

import qh.l_2;

import rh.o_2;

public final class LoggedInUserController extends BaseViewModel {
    private final ApiService api;

    public LoggedInUserController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        this.api = api;
    }

    public final void getLoggedInUser2(l_2 handleOnSuccess) {
        LoggedInUserController controller = this;
        // The API call sits inside a lambda and is not made at this point.
        e_2 source = e_2.u(() -> controller.api.getLoggedInUser());
        // This mapper returns each response unchanged.
        l_2 mapper = ResponseIdentityMapper.INSTANCE;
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
                BaseViewModel.onRetrieveStartDefault$default(LoggedInUserController.this, null, 1, null);
            }

            @Override
            public Object invoke(Object o) {
                onStart((b_2) o);
                return v_2.a;
            }
        }
        l_2 startAction = new StartAction();
        // The start hook is attached before onRequestDone.
        e_2 finalized = mapped
                .m(x -> startAction.invoke(x))
                .n(() -> controller.onRequestDone());

        // On success only the response data reaches handleOnSuccess.
        l_2 dataExtractor = new ResponseDataExtractor(handleOnSuccess);
        c_2 successConsumer = x -> dataExtractor.invoke(x);

        // Every error is routed to handleError.
        final class ErrorAction extends o_2 implements l_2 {
            @Override
            public Object invoke(Object o) {
                this.invoke((Throwable) o);
                return v_2.a;
            }

            public final void invoke(Throwable error) {
                LoggedInUserController.this.handleError(error);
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
