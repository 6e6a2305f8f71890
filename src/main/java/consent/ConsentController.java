/*
 * Fetches consent data for a request's area in the current locale and hands the response's data to
 * a caller-supplied callback. getConsent builds an RxJava Single that runs the API call on the io
 * scheduler and delivers results on the Android main thread. Subscribing calls onRetrieveStart,
 * and hideLoading runs once the Single ends. A success goes through handleResponse with a deferred
 * action that passes body.getData() to the callback, and an error goes to handleError. The
 * consents list is separate state with a getter and setter that getConsent does not touch.
 */
package consent;

import android.content.SharedPreferences;

import api.ApiService;

import app.ui.LocaleSettings;

import com.norsavio.mobilx.model.GetConsentRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import ui.base.BaseViewModel;

public final class ConsentController extends BaseViewModel {

    private final ApiService api;

    /**
     * Starts as an empty list and is only replaced as a whole by setConsents, which rejects null,
     * so getConsents does not return null.
     */
    private List consents;

    /**
     * The arguments reach BaseViewModel before the null checks below run.
     */
    public ConsentController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
        consents = new ArrayList<>();
    }

    /**
     * Adapts a Kotlin Function1 to an RxJava Consumer for errors and drops its Unit result.
     */
    private static final void invokeOnError(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Runs inside fromCallable, so the locale is read when the Single is subscribed, not when
     * getConsent is called.
     */
    private static final Single requestConsent(ConsentController consentController, GetConsentRequest getConsentRequest) {
        Intrinsics.checkNotNullParameter(consentController, "this$0");
        Intrinsics.checkNotNullParameter(getConsentRequest, "$request");
        ApiService apiService = consentController.api;
        String currentLocale = LocaleSettings.getCurrentLocale();
        // Returns the API's Single unsubscribed, and flatMap later subscribes to it, so the result
        // is a Single of a Single until flattened.
        return apiService.getConsent(currentLocale, getConsentRequest.getArea());
    }

    /**
     * With ToSourceLambda this returns the inner API Single itself, which lets flatMap subscribe
     * to it and emit the response.
     */
    private static final SingleSource applyToSource(Function1 function1, Object obj) {
        return (SingleSource) function1.invoke(obj);
    }

    private static final void invokeOnSubscribe(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Used by doFinally, so the loading indicator is hidden after success, error or disposal
     * alike.
     */
    private static final void finish(ConsentController consentController) {
        Intrinsics.checkNotNullParameter(consentController, "this$0");
        consentController.hideLoading();
    }

    // Passes the response through unchanged as its source type for flattening.
    private static final class ToSourceLambda extends Lambda implements Function1 {
        /**
         * One shared instance is enough because the lambda keeps no state.
         */
        public static final ToSourceLambda INSTANCE;

        static {
            ToSourceLambda instance = new ToSourceLambda();
            INSTANCE = instance;
        }

        ToSourceLambda() {
            super(1);
        }

        public final SingleSource invoke(Single res) {
            Intrinsics.checkNotNullParameter(res, "res");
            // Returns the same object, so applyToSource's cast to SingleSource always succeeds.
            return res;
        }

        /**
         * Bridge for the erased Function1 signature; a non-Single argument fails the cast with
         * ClassCastException.
         */
        @Override
        public Object invoke(Object obj) {
            return invoke((Single) obj);
        }
    }

    private static final void invokeOnSuccess(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Returns the field itself, so callers changing the list change this controller's state.
     */
    public final List getConsents() {
        return this.consents;
    }

    public final void getConsent(final GetConsentRequest getConsentRequest, final Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(getConsentRequest, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        final ConsentController consentController = this;
        // subscribeOn puts both the locale read and the API request on the io scheduler, and
        // observeOn makes the success and error callbacks below run on the main thread.
        Single Mapped = Single.fromCallable(() -> requestConsent(consentController, getConsentRequest)).flatMap(obj -> applyToSource(ToSourceLambda.INSTANCE, obj)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        final ShowLoadingLambda loadingLambda = new ShowLoadingLambda();
        // doOnSubscribe starts loading before any result can arrive, and doFinally pairs it with
        // hideLoading on every way the Single ends.
        Single Loaded = Mapped.doOnSubscribe(obj -> invokeOnSubscribe(loadingLambda, obj)).doFinally(() -> finish(consentController));
        final SuccessLambda successLambda = new SuccessLambda(handleOnSuccess);
        Consumer Mapped2 = obj -> invokeOnSuccess(successLambda, obj);
        final ErrorLambda errorLambda = new ErrorLambda();
        Disposable subscribe = Loaded.subscribe(Mapped2, obj -> invokeOnError(errorLambda, obj));
        // The string is only the label Intrinsics reports if subscribe returned null.
        Intrinsics.checkNotNullExpressionValue(subscribe, "fun getConsent(request: \u2026ieveError(error) })\n    }");
        // Hands the subscription to BaseViewModel so it can be disposed there.
        setDisposable(subscribe);
    }

    /**
     * Ignores the Disposable it receives and only signals the start of retrieval.
     */
    final class ShowLoadingLambda extends Lambda implements Function1 {
        ShowLoadingLambda() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Disposable) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Disposable disposable) {
            ConsentController.this.onRetrieveStart(null);
        }
    }

    private final class SuccessLambda extends Lambda implements Function1 {
        final Function1 $handleOnSuccess;

        /**
         * Deferred action given to handleResponse that forwards only the response's data, not the
         * whole model, to the caller's callback.
         */
        final class DeliverDataLambda extends Lambda implements Function0 {
            final BaseResponseModel $body;
            final Function1 $handleOnSuccess;

            DeliverDataLambda(Function1 function1, BaseResponseModel baseResponseModel) {
                super(0);
                this.$handleOnSuccess = function1;
                this.$body = baseResponseModel;
            }

            @Override
            public Object invoke() {
                deliver();
                return Unit.INSTANCE;
            }

            public final void deliver() {
                this.$handleOnSuccess.invoke(this.$body.getData());
            }
        }

        SuccessLambda(Function1 function1) {
            super(1);
            this.$handleOnSuccess = function1;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((BaseResponseModel) obj);
            return Unit.INSTANCE;
        }

        /**
         * The body is checked for null before handleResponse receives it together with the
         * delivery action.
         */
        public final void invoke(BaseResponseModel body) {
            ConsentController consentController = ConsentController.this;
            Intrinsics.checkNotNullExpressionValue(body, "body");
            consentController.handleResponse(body, new DeliverDataLambda(this.$handleOnSuccess, body));
        }
    }

    final class ErrorLambda extends Lambda implements Function1 {
        ErrorLambda() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Throwable) obj);
            return Unit.INSTANCE;
        }

        /**
         * Any failure from the locale read or the API call ends here and goes to the base class's
         * handleError.
         */
        public final void invoke(Throwable error) {
            ConsentController.this.handleError(error);
        }
    }

    /**
     * Replaces the list reference rather than copying into the existing list.
     */
    public final void setConsents(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.consents = list;
    }
}
