package calrinia;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import com.norsavio.mobilx.model.GetVehicleUserLimitInfoRequest;

import fh.v_2;

import jg.e_2;
import jg.f_2;

import mg.b_2;

import qh.l_2;

import rh.n_2;

public final class VehicleUserLimitController extends BaseViewModel {

    private final ApiService api;

    public VehicleUserLimitController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        n_2.g(api, "api");
        n_2.g(prefs, "prefs");
        n_2.g(controllerName, "controllerName");

        this.api = api;
    }

    public final void getVehicleUserLimitInfo(final GetVehicleUserLimitInfoRequest request, l_2 handleOnSuccess) {
        n_2.g(request, "request");
        n_2.g(handleOnSuccess, "handleOnSuccess");

        final VehicleUserLimitController ctrl = this;
        // The API call sits inside the lambda, so it is not made while the chain is being built.
        e_2 source = e_2.u(() -> fetchVehicleUserLimitInfo(ctrl, request));
        final l_2 identity = IdentityResultMapper.INSTANCE;
        // shows the loading state once the request is subscribed
        final l_2 showLoading = subscription -> {
            startLoading$default(ctrl, null, 1, null);
            return v_2.a;
        };
        // The caller's handler gets only the response data, never the whole response.
        final l_2 onSuccess = new ResponseDataMapper(handleOnSuccess);
        // Every error from the chain goes to handleError.
        final l_2 onError = error -> {
            handleError((Throwable) error);
            return v_2.a;
        };
        // hideLoading, which calls onRequestDone, is attached through n, while the loading state
        // is shown through m.
        b_2 disposable = source
                .i(o -> castResponse(identity, o))
                .H(ah.a_2.a())
                .z(lg.a_2.a())
                .m(o -> invokeBeforeSuccess(showLoading, o))
                .n(() -> hideLoading(ctrl))
                .E(
                        o -> invokeOnSuccess(onSuccess, o),
                        o -> invokeOnError(onError, o)
                );
        n_2.f(disposable, "fun getVehicleUserLimitI\u2026rieveError(error) }\n    }");
        // The controller keeps this subscription through setDisposable.
        this.setDisposable(disposable);
    }

    private static final void invokeOnError(l_2 handler, Object value) {
        n_2.g(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final e_2 fetchVehicleUserLimitInfo(VehicleUserLimitController controller, GetVehicleUserLimitInfoRequest request) {
        n_2.g(controller, "this$0");
        n_2.g(request, "$request");
        // Only the vehicle id, page and page size from the request are sent.
        return controller.api.getVehicleUserLimitInfo(request.getVehicleId(), request.getPagingPage(), request.getPagingPageSize());
    }

    private static final void invokeBeforeSuccess(l_2 handler, Object value) {
        n_2.g(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final void hideLoading(VehicleUserLimitController controller) {
        n_2.g(controller, "this$0");
        controller.onRequestDone();
    }

    private static final void invokeOnSuccess(l_2 handler, Object value) {
        n_2.g(handler, "$tmp0");
        handler.invoke(value);
    }

    private static final f_2 castResponse(l_2 handler, Object value) {
        n_2.g(handler, "$tmp0");
        // Throws ClassCastException if the handler returns anything other than an f_2.
        return (f_2) handler.invoke(value);
    }
}
