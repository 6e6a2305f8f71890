package permissions;

import android.content.SharedPreferences;

import com.norsavio.mobilx.model.GetConsentRequest;
import com.norsavio.mobilx.model.GetConsentResponse;
import com.norsavio.mobilx.model.GetPermissionResponse;
import com.norsavio.mobilx.model.UpdatePermissionRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import api.ApiService;

import app.ui.LocaleSettings;

import jg.e_2;
import jg.f_2;

import og.c_2;

import qh.l_2;

import rh.n_2;
import rh.o_2;

import ui.base.BaseViewModel;

/**
 * Runs the consent, permission and update calls. Each chain shows loading when subscribed, calls
 * onRequestDone through n, sends failures to retrieveError and registers its disposable.
 */
public final class PermissionConsentController extends BaseViewModel {

    private final ApiService api;
    /**
     * Both fields stay null until a successful load. Read them through the getters, which pass an
     * unset field to n_2.x.
     */
    public GetConsentResponse consentResponse;
    public GetPermissionResponse permissionResponse;

    public PermissionConsentController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        this.api = api;
    }

    /**
     * The acceptConsentRequest lambdas serve getConsent. The API call happens only when this
     * supplier is invoked, so the locale is read then, not when getConsent is called.
     */
    private static final e_2 acceptConsentRequest$lambda$0(PermissionConsentController this$0, GetConsentRequest request) {
        n_2.g(this$0, "this$0");
        n_2.g(request, "$request");
        return this$0.api.getConsent(LocaleSettings.getCurrentLocale(), request.getArea());
    }

    private static final f_2 acceptConsentRequest$lambda$1(l_2 tmp0, Object p0) {
        n_2.g(tmp0, "$tmp0");
        return (f_2) tmp0.invoke(p0);
    }

    private static final void acceptConsentRequest$lambda$2(l_2 tmp0, Object p0) {
        n_2.g(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final void acceptConsentRequest$lambda$3(l_2 tmp0, Object p0) {
        n_2.g(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Completion hook attached with n, before E subscribes.
     */
    private static final void acceptConsentRequest$lambda$4(PermissionConsentController this$0) {
        n_2.g(this$0, "this$0");
        this$0.onRequestDone();
    }

    private static final void acceptConsentRequest$lambda$5(l_2 tmp0, Object p0) {
        n_2.g(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * The acceptPermissionLoading lambdas serve getPermission, even though the name mentions
     * loading.
     */
    private static final e_2 acceptPermissionLoading$lambda$5(PermissionConsentController this$0) {
        n_2.g(this$0, "this$0");
        return this$0.api.getPermission();
    }

    private static final f_2 acceptPermissionLoading$lambda$6(l_2 tmp0, Object p0) {
        n_2.g(tmp0, "$tmp0");
        return (f_2) tmp0.invoke(p0);
    }

    private static final void acceptPermissionLoading$lambda$7(l_2 tmp0, Object p0) {
        n_2.g(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Completion hook for getPermission. Here $9 is the done hook, $8 takes results and $10 takes
     * errors; the numbers don't follow chain order.
     */
    private static final void acceptPermissionLoading$lambda$9(PermissionConsentController this$0) {
        n_2.g(this$0, "this$0");
        this$0.onRequestDone();
    }

    private static final void acceptPermissionLoading$lambda$8(l_2 tmp0, Object p0) {
        n_2.g(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final void acceptPermissionLoading$lambda$10(l_2 tmp0, Object p0) {
        n_2.g(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * The acceptUpdatePermissionLoading lambdas serve updatePermission. The request is sent as
     * given.
     */
    private static final e_2 acceptUpdatePermissionLoading$lambda$12(PermissionConsentController this$0, UpdatePermissionRequest request) {
        n_2.g(this$0, "this$0");
        n_2.g(request, "$request");
        return this$0.api.updatePermission(request);
    }

    private static final f_2 acceptUpdatePermissionLoading$lambda$13(l_2 tmp0, Object p0) {
        n_2.g(tmp0, "$tmp0");
        return (f_2) tmp0.invoke(p0);
    }

    private static final void acceptUpdatePermissionLoading$lambda$14(l_2 tmp0, Object p0) {
        n_2.g(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Completion hook for updatePermission. Here $15 is the done hook, $16 takes results and $17
     * takes errors.
     */
    private static final void acceptUpdatePermissionLoading$lambda$15(PermissionConsentController this$0) {
        n_2.g(this$0, "this$0");
        this$0.onRequestDone();
    }

    private static final void acceptUpdatePermissionLoading$lambda$16(l_2 tmp0, Object p0) {
        n_2.g(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final void acceptUpdatePermissionLoading$lambda$17(l_2 tmp0, Object p0) {
        n_2.g(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Loads consent for the request's area in the current locale. handleResponse decides whether
     * the data is stored and handleOnSuccess runs.
     */
    public final void getConsent(final GetConsentRequest request, final l_2 handleOnSuccess) {
        n_2.g(request, "request");
        n_2.g(handleOnSuccess, "handleOnSuccess");
        final l_2 identity = PermissionResponseIdentity.INSTANCE;
        e_2 observeOn = e_2.u(() -> acceptConsentRequest$lambda$0(this, request))
                .i(o -> acceptConsentRequest$lambda$1(identity, o)).H(ah.a_2.a()).z(lg.a_2.a());
        final class ConsentLoadingStart extends o_2 implements l_2 {
            ConsentLoadingStart() {
                super(1);
            }

            public final void onSubscribe(mg.b_2 disposable) {
                BaseViewModel.showLoading$default(PermissionConsentController.this, null, 1, null);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((mg.b_2) o);
                return fh.v_2.a;
            }
        }
        final l_2 loadingAction = new ConsentLoadingStart();
        // showLoading is tied to the step that receives the disposable, so loading starts as soon
        // as the chain is subscribed.
        e_2 withLoading = observeOn.m(o -> acceptConsentRequest$lambda$2(loadingAction, o));
        final class ConsentResultHandler extends o_2 implements l_2 {
            ConsentResultHandler() {
                super(1);
            }

            public final void onResult(BaseResponseModel baseResponseModel) {
                PermissionConsentController permissionConsentController = PermissionConsentController.this;
                n_2.f(baseResponseModel, "body");
                permissionConsentController.handleResponse(baseResponseModel, new ConsentSuccessAction(PermissionConsentController.this, baseResponseModel, handleOnSuccess));
            }

            @Override
            public Object invoke(Object o) {
                onResult((BaseResponseModel) o);
                return fh.v_2.a;
            }
        }
        final l_2 resultAction = new ConsentResultHandler();
        c_2 consumer = o -> acceptConsentRequest$lambda$3(resultAction, o);
        final class ConsentErrorHandler extends o_2 implements l_2 {
            ConsentErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return fh.v_2.a;
            }

            /**
             * On failure only retrieveError runs, and handleOnSuccess is never called.
             */
            public final void invoke(Throwable th) {
                PermissionConsentController.this.retrieveError(th);
            }
        }
        final l_2 errorAction = new ConsentErrorHandler();
        mg.b_2 disposable = withLoading.n(() -> acceptConsentRequest$lambda$4(this))
                .E(consumer, o -> acceptConsentRequest$lambda$5(errorAction, o));
        // The string is only the label for the n_2.f check.
        n_2.f(disposable, "fun getConsent(request: \u2026ieveError(error) })\n    }");
        // Each call registers its own subscription with the base class.
        setDisposable(disposable);
    }

    /**
     * Unlike the other two calls, the result skips handleResponse, and the callback takes no
     * arguments.
     */
    public final void getPermission(final qh.a_2 handleOnSuccess) {
        n_2.g(handleOnSuccess, "handleOnSuccess");
        final l_2 identity = PermissionResponseIdentity2.INSTANCE;
        e_2 observeOn = e_2.u(() -> acceptPermissionLoading$lambda$5(this))
                .i(o -> acceptPermissionLoading$lambda$6(identity, o)).H(ah.a_2.a()).z(lg.a_2.a());
        final class PermissionLoadingStart extends o_2 implements l_2 {
            PermissionLoadingStart() {
                super(1);
            }

            public final void onSubscribe(mg.b_2 disposable) {
                BaseViewModel.showLoading$default(PermissionConsentController.this, null, 1, null);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((mg.b_2) o);
                return fh.v_2.a;
            }
        }
        final l_2 loadingAction = new PermissionLoadingStart();
        e_2 withLoading = observeOn.m(o -> acceptPermissionLoading$lambda$7(loadingAction, o));
        final class PermissionResultHandler extends o_2 implements l_2 {
            PermissionResultHandler() {
                super(1);
            }

            public final void onResult(BaseResponseModel baseResponseModel) {
                // Stored before the callback so it can read getPermissionResponse. The cast throws
                // if the data is another type.
                PermissionConsentController.this.setPermissionResponse((GetPermissionResponse) baseResponseModel.getData());
                handleOnSuccess.invoke();
            }

            @Override
            public Object invoke(Object o) {
                onResult((BaseResponseModel) o);
                return fh.v_2.a;
            }
        }
        final l_2 resultAction = new PermissionResultHandler();
        c_2 consumer = o -> acceptPermissionLoading$lambda$8(resultAction, o);
        final class PermissionErrorHandler extends o_2 implements l_2 {
            PermissionErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return fh.v_2.a;
            }

            public final void invoke(Throwable th) {
                PermissionConsentController.this.retrieveError(th);
            }
        }
        final l_2 errorAction = new PermissionErrorHandler();
        mg.b_2 disposable = withLoading.n(() -> acceptPermissionLoading$lambda$9(this))
                .E(consumer, o -> acceptPermissionLoading$lambda$10(errorAction, o));
        n_2.f(disposable, "fun getPermission(handle\u2026rieveError(error) }\n    }");
        setDisposable(disposable);
    }

    /**
     * Returns the stored consent. When it is unset, n_2.x gets the field name and null is returned
     * only if that call returns.
     */
    public final GetConsentResponse getConsentResponse() {
        GetConsentResponse getConsentResponse = this.consentResponse;
        if (getConsentResponse != null) {
            return getConsentResponse;
        }
        n_2.x("consentResponse");
        return null;
    }

    /**
     * Returns the stored permissions. When they are unset, n_2.x gets the field name and null is
     * returned only if that call returns.
     */
    public final GetPermissionResponse getPermissionResponse() {
        GetPermissionResponse getPermissionResponse = this.permissionResponse;
        if (getPermissionResponse != null) {
            return getPermissionResponse;
        }
        n_2.x("permissionResponse");
        return null;
    }

    public final void setConsentResponse(GetConsentResponse getConsentResponse) {
        n_2.g(getConsentResponse, "<set-?>");
        this.consentResponse = getConsentResponse;
    }

    public final void setPermissionResponse(GetPermissionResponse getPermissionResponse) {
        n_2.g(getPermissionResponse, "<set-?>");
        this.permissionResponse = getPermissionResponse;
    }

    /**
     * Sends the update. The response data goes to handleOnSuccess through handleResponse and is
     * not cached.
     */
    public final void updatePermission(final UpdatePermissionRequest request, final l_2 handleOnSuccess) {
        n_2.g(request, "request");
        n_2.g(handleOnSuccess, "handleOnSuccess");
        final l_2 identity = UpdateResponseIdentity.INSTANCE;
        e_2 observeOn = e_2.u(() -> acceptUpdatePermissionLoading$lambda$12(this, request))
                .i(o -> acceptUpdatePermissionLoading$lambda$13(identity, o)).H(ah.a_2.a()).z(lg.a_2.a());
        final class UpdateLoadingStart extends o_2 implements l_2 {
            UpdateLoadingStart() {
                super(1);
            }

            public final void onSubscribe(mg.b_2 disposable) {
                BaseViewModel.showLoading$default(PermissionConsentController.this, null, 1, null);
            }

            @Override
            public Object invoke(Object o) {
                onSubscribe((mg.b_2) o);
                return fh.v_2.a;
            }
        }
        final l_2 loadingAction = new UpdateLoadingStart();
        e_2 withLoading = observeOn.m(o -> acceptUpdatePermissionLoading$lambda$14(loadingAction, o));
        final class UpdateResultHandler extends o_2 implements l_2 {
            UpdateResultHandler() {
                super(1);
            }

            public final void onResult(BaseResponseModel baseResponseModel) {
                PermissionConsentController permissionConsentController = PermissionConsentController.this;
                n_2.f(baseResponseModel, "body");
                // Wraps the callback so that handleResponse controls whether it runs.
                permissionConsentController.handleResponse(baseResponseModel, new UpdateSuccessAction(handleOnSuccess, baseResponseModel));
            }

            @Override
            public Object invoke(Object o) {
                onResult((BaseResponseModel) o);
                return fh.v_2.a;
            }
        }
        final l_2 resultAction = new UpdateResultHandler();
        c_2 consumer = o -> acceptUpdatePermissionLoading$lambda$16(resultAction, o);
        final class UpdateErrorHandler extends o_2 implements l_2 {
            UpdateErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return fh.v_2.a;
            }

            public final void invoke(Throwable th) {
                PermissionConsentController.this.retrieveError(th);
            }
        }
        final l_2 errorAction = new UpdateErrorHandler();
        mg.b_2 disposable = withLoading.n(() -> acceptUpdatePermissionLoading$lambda$15(this))
                .E(consumer, o -> acceptUpdatePermissionLoading$lambda$17(errorAction, o));
        n_2.f(disposable, "fun updatePermission(req\u2026trieveError(error)}\n    }");
        setDisposable(disposable);
    }
}
