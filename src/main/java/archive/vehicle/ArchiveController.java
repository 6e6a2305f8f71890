package archive.vehicle;

import android.content.SharedPreferences;

import app.api.ApiService;

import com.norsavio.mobilx.model.ReasonGuidRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import fh.v_2;

import jg.e_2;
import jg.f_2;

import mg.b_2;

import qh.a_2;
import qh.l_2;

import rh.n_2;

import ui.base.BaseViewModel;

import java.util.List;

/**
 * Issues the archive-related API requests and keeps the last loaded list of archive reasons. All
 * three request methods share one shape, and each reports failures through handleError.
 */
public final class ArchiveController extends BaseViewModel {
    /**
     * Null until a successful loadArchiveReasons stores the list; read it through
     * getArchivedReasons.
     */
    public List archivedReasons;
    private final ApiService api;

    public ArchiveController(ApiService api,
            SharedPreferences prefs,
            String controllerName
    ) {
        // Java requires the superclass constructor to run first, so it receives the arguments
        // before they are checked here.
        super(api, prefs, controllerName);
        n_2.g(api, "api");
        n_2.g(prefs, "prefs");
        n_2.g(controllerName, "controllerName");
        // Kept as a field because the request lambdas below call it later, not during
        // construction.
        this.api = api;
    }

    public final void loadArchiveReasons(a_2 handleOnSuccess) {
        n_2.g(handleOnSuccess, "handleOnSuccess");
        // The method reference defers getArchiveReasons; it runs only when the wrapper invokes it,
        // not during this call.
        e_2 rx = e_2.u(api::getArchiveReasons);
        Object rx3 = rx.i(o -> (f_2) ReasonsMapper.INSTANCE.invoke(o));
        Object rx5 = ((e_2) rx3).H(ah.a_2.a()).z(lg.a_2.a());

        l_2 onSubscribe = new l_2() {
            @Override
            public Object invoke(Object o) {
                ArchiveController controller = ArchiveController.this;
                // Loading starts in the m callback and is closed by onRequestDone in the n
                // callback, so change the two together.
                BaseViewModel.startLoading$default(controller, null, 1, null);
                return v_2.a;
            }
        };
        Object rx6 = ((e_2) rx5).m(o -> onSubscribe.invoke(o))
            .n(() -> this.onRequestDone());

        l_2 onResponse = new l_2() {
            @Override
            public Object invoke(Object o) {
                BaseResponseModel body = (BaseResponseModel) o;
                final ArchiveController controller = ArchiveController.this;
                final a_2 assertNotCheckedException = handleOnSuccess;
                controller.handleResponse(body, new a_2() {
                    @Override
                    public Object invoke() {
                        // The list is stored before handleOnSuccess runs, so the callback can
                        // already read getArchivedReasons. Both run only if handleResponse invokes
                        // this block.
                        controller.setArchivedReasons((List) body.getData());
                        assertNotCheckedException.invoke();
                        return v_2.a;
                    }
                });

                return v_2.a;
            }
        };

        l_2 onError = new l_2() {
            @Override
            public Object invoke(Object o) {
                Throwable error = (Throwable) o;
                ArchiveController.this.handleError(error);
                return v_2.a;
            }
        };

        Object subscription = ((e_2) rx6).E(
                o -> onResponse.invoke(o),
                o -> onError.invoke(o)
        );
        n_2.f(subscription, "fun getArchiveReasons(ha\u2026rieveError(error) }\n    }");
        this.setDisposable((b_2) subscription);
    }

    public final List getArchivedReasons() {
        List reasons = this.archivedReasons;
        if (reasons != null) {
            return reasons;
        } else {
            // With no list loaded, n_2.x receives the expected name; if it returns, callers get
            // null.
            n_2.x("archivedReasonList");
            return null;
        }
    }

    public final void updateArchive(String customerCode,
            int vehicleId,
            ReasonGuidRequest request,
                                    a_2 handleOnSuccess
    ) {
        n_2.g(customerCode, "customerCode");
        n_2.g(request, "request");
        n_2.g(handleOnSuccess, "handleOnSuccess");
        // The lambda captures the arguments, so setArchive runs when the lambda is invoked, not
        // when this method is called.
        final e_2 rx = e_2.u(() -> ArchiveController.this.api.setArchive(customerCode, vehicleId, request));
        final Object rx3 = rx.i(o -> (f_2) ArchiveMapper.INSTANCE.invoke(o));
        final Object rx5 = ((e_2) rx3).H(ah.a_2.a()).z(lg.a_2.a());
        final l_2 onSubscribe = new l_2() {
            @Override
            public Object invoke(Object o) {
                ArchiveController controller = ArchiveController.this;
                BaseViewModel.startLoading$default(controller, null, 1, null);
                return v_2.a;
            }
        };
        final Object rx6 = ((e_2) rx5).m(o -> onSubscribe.invoke(o))
            .n(() -> this.onRequestDone());
        l_2 onResponse = new l_2() {
            @Override
            public Object invoke(Object o) {
                BaseResponseModel body = (BaseResponseModel) o;
                final ArchiveController controller = ArchiveController.this;
                final a_2 assertNotCheckedException = handleOnSuccess;
                controller.handleResponse(body, new a_2() {
                    @Override
                    public Object invoke() {
                        // The response data is not read here; handleOnSuccess gets no arguments.
                        assertNotCheckedException.invoke();
                        return v_2.a;
                    }
                });
                return v_2.a;
            }
        };

        final l_2 onError = new l_2() {
            @Override
            public Object invoke(Object o) {
                Throwable error = (Throwable) o;
                ArchiveController.this.handleError(error);
                return v_2.a;
            }
        };

        final Object subscription = ((e_2) rx6).E(
                o -> onResponse.invoke(o),
                o -> onError.invoke(o)
        );

        n_2.f(subscription, "fun setArchive(customerC\u2026rieveError(error) }\n    }");
        this.setDisposable((b_2) subscription);
    }

    /**
     * An empty list is stored as is, and a later getArchivedReasons returns it rather than
     * reaching n_2.x.
     */
    public final void setArchivedReasons(List reasons) {
        n_2.g(reasons, "<set-?>");
        this.archivedReasons = reasons;
    }

    public final void setVehicleActiveStatus(String customerCode,
            int vehicleId,
            boolean isActive,
                                             l_2 handleOnSuccess
    ) {
        n_2.g(customerCode, "customerCode");
        n_2.g(handleOnSuccess, "handleOnSuccess");
        // isActive is passed to the API unchanged, and the request runs only when the lambda is
        // invoked.
        e_2 rx = e_2.u(() -> ArchiveController.this.api.setVehicleActiveStatus(customerCode, vehicleId, isActive));
        l_2 rx2 = ActiveMapper.INSTANCE;
        Object rx3 = rx.i(o -> (f_2) rx2.invoke(o));
        Object rx5 = ((e_2) rx3).H(ah.a_2.a()).z(lg.a_2.a());

        l_2 onSubscribe = new l_2() {
            @Override
            public Object invoke(Object o) {
                ArchiveController controller = ArchiveController.this;
                BaseViewModel.startLoading$default(controller, null, 1, null);
                return v_2.a;
            }
        };
        Object rx6 = ((e_2) rx5).m(o -> onSubscribe.invoke(o))
            .n(() -> this.onRequestDone());
        l_2 onResponse = new l_2() {
            @Override
            public Object invoke(Object o) {
                BaseResponseModel body = (BaseResponseModel) o;
                final ArchiveController controller = ArchiveController.this;
                final l_2 assertNotCheckedException = handleOnSuccess;
                controller.handleResponse(body, new a_2() {
                    @Override
                    public Object invoke() {
                        n_2.f(body, "body");
                        // Unlike the other two methods, handleOnSuccess here receives the whole
                        // response body, not only its data.
                        assertNotCheckedException.invoke(body);
                        return v_2.a;
                    }
                });
                return v_2.a;
            }
        };

        l_2 onError = new l_2() {
            @Override
            public Object invoke(Object o) {
                Throwable error = (Throwable) o;
                // Errors from all three requests go only to handleError and never reach
                // handleOnSuccess.
                ArchiveController.this.handleError(error);
                return v_2.a;
            }
        };

        Object subscription = ((e_2) rx6).E(
                o -> onResponse.invoke(o),
                o -> onError.invoke(o)
        );
        n_2.f(subscription, "fun setVehicleActiveStat\u2026rieveError(error) }\n    }");
        this.setDisposable((b_2) subscription);
    }
}
