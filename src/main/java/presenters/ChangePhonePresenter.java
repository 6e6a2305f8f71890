package presenters;

import android.content.SharedPreferences;

import api.ApiService;

import com.norsavio.mobilx.model.UpdateAndDeleteNumberPhoneOtpRequest;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseViewModel;

/**
 * View model of the change-phone screen: asks the backend for the OTP of the new number.
 */
public final class ChangePhonePresenter extends BaseViewModel {
    private final ApiService api;

    public ChangePhonePresenter(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
    }

    /**
     * Calls Auth/UpdateNumberPhoneOtp with the new number and the mail OTP hash. The whole
     * response model goes to handleOnResponse, which checks isSuccessful itself.
     */
    public final void updatePhoneNumber(UpdateAndDeleteNumberPhoneOtpRequest request, Function1 handleOnResponse) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnResponse, "handleOnResponse");
        setDisposable(Single.defer(() -> api.updateNumberPhoneOtp(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onRetrieveStart(null))
                .doFinally(() -> onRequestDone())
                .subscribe(response -> handleOnResponse.invoke(response), error -> handleError(error)));
    }
}
