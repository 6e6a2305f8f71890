package app.settings;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import jg.e_2;
import jg.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mg.b_2;

public final class SettingsController extends BaseViewModel {

    private final ApiService api;

    public SettingsController(ApiService api, SharedPreferences sharedPreferences, String controllerName) {
        super(api, sharedPreferences, controllerName);

        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(sharedPreferences, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
    }

    /**
     * Unlike getSettings and getSsl, this passes the response through handleResponse, with a
     * callback that hands only its data to handleOnSuccess.
     */
    public final void getLocalization(Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");

        // Returns its argument unchanged, so the source is the request itself.
        Function1 toSource = ResponseIdentity.INSTANCE;
        e_2 data = e_2
                .u(() -> api.getLocalization())
                .i(o -> (f_2) toSource.invoke(o))
                .H(ah.a_2.a())
                .z(lg.a_2.a());

        // Shows the loading state while subscribed and hides it when the request ends.
        e_2 request = data
                .m(subscription -> BaseViewModel.showLoading$default(this, null, 1, null))
                .n(() -> hideLoading());

        // Any failure in the chain goes to retrieveError. The handle is kept through
        // addDisposable.
        b_2 disposable = request.E(
                response -> {
                    BaseResponseModel model = (BaseResponseModel) response;
                    handleResponse(model, new DataCallback(handleOnSuccess, model));
                },
                error -> retrieveError((Throwable) error));
        addDisposable(disposable);
    }

    /**
     * Same pipeline as getLocalization, except the response's data goes straight to
     * handleOnSuccess without handleResponse.
     */
    public final void getSettings(Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");

        Function1 toSource = SettingsIdentity.INSTANCE;
        e_2 data = e_2
                .u(() -> api.getSettings())
                .i(o -> (f_2) toSource.invoke(o))
                .H(ah.a_2.a())
                .z(lg.a_2.a());

        e_2 request = data
                .m(subscription -> BaseViewModel.showLoading$default(this, null, 1, null))
                .n(() -> hideLoading());

        Function1 onSuccess = new SettingsDataHandler(handleOnSuccess);
        b_2 disposable = request.E(
                response -> onSuccess.invoke(response),
                error -> retrieveError((Throwable) error));
        addDisposable(disposable);
    }

    /**
     * Same pipeline as getSettings, except it calls getSsl. The response's data goes straight to
     * handleOnSuccess.
     */
    public final void getSsl(Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");

        Function1 toSource = SslIdentity.INSTANCE;
        e_2 data = e_2
                .u(() -> api.getSsl())
                .i(o -> (f_2) toSource.invoke(o))
                .H(ah.a_2.a())
                .z(lg.a_2.a());

        e_2 request = data
                .m(subscription -> BaseViewModel.showLoading$default(this, null, 1, null))
                .n(() -> hideLoading());

        Function1 onSuccess = new SslDataHandler(handleOnSuccess);
        b_2 disposable = request.E(
                response -> onSuccess.invoke(response),
                error -> retrieveError((Throwable) error));
        addDisposable(disposable);
    }
}
