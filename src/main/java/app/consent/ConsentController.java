/*
 * Loads consent items and registers users through ApiService, running each call as an RxJava
 * Single that does the network work on the io scheduler and reports back on the Android main
 * thread. getConsent and registerUser build the same pipeline: the API call is made lazily inside
 * fromCallable, flattened with an identity function, and wrapped so that subscription calls
 * onRetrieveStart(null) and termination calls onRequestDone. Responses go to base-class handlers
 * with action objects that carry the caller's callback, and errors go to handleError. The items
 * list is the shared state: ConsentSuccessAction replaces it through setItems before the callback
 * runs.
 */
package app.consent;

import android.content.SharedPreferences;

import api.ApiService;

import app.ui.LocaleSettings;

import com.norsavio.mobilx.model.GetConsentRequest;
import com.norsavio.mobilx.model.GetConsentResponse;
import com.norsavio.mobilx.model.RegisterUserRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ui.base.BaseViewModel;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ConsentController extends BaseViewModel {

    /**
     * Service used by both request chains; the same instance is also passed to the base
     * constructor.
     */
    private final ApiService api;
    
    /**
     * Consent items from the last successful getConsent response; it starts as an empty ArrayList,
     * so getItems returns an empty list before any response arrives, and setItems replaces the
     * reference rather than copying into it.
     */
    private java.util.List<GetConsentResponse.ConsentItem> items;
    
    public ConsentController(ApiService api,SharedPreferences prefs,String controllerName) {
        super(api,prefs,controllerName);
        this.api = api;
        this.items = new java.util.ArrayList();
    }

    /**
     * Runs inside fromCallable, so the locale is read and the API call is made on the io scheduler
     * at subscription time, not on the caller's thread.
     */
    private static final Single getConsent$lambda$0(ConsentController this$0,GetConsentRequest $request) {
        return this$0.api.getConsent(LocaleSettings.getCurrentLocale(),$request.getArea());
    }

    /**
     * Applies the identity function, so flatMap subscribes to the Single the API returned and
     * passes its value downstream.
     */
    private static final SingleSource getConsent$lambda$1(Function1 tmp0,Object p0) {
        return (SingleSource)tmp0.invoke(p0);
    }

    private static final void getConsent$lambda$2(Function1 tmp0,Object p0) {
        tmp0.invoke(p0);
    }

    /**
     * Used by doFinally, so onRequestDone follows success, error or disposal alike.
     */
    private static final void getConsent$lambda$3(ConsentController this$0) {
        this$0.onRequestDone();
    }

    private static final void getConsent$lambda$4(Function1 tmp0,Object p0) {
        tmp0.invoke(p0);
    }

    private static final void getConsent$lambda$5(Function1 tmp0,Object p0) {
        tmp0.invoke(p0);
    }

    /**
     * Builds and at once subscribes a one-shot chain; handleOnSuccess is wrapped in a
     * ConsentSuccessAction handed to handleResponse, while exceptions from the call or the stream
     * go to handleError.
     */
    public final void getConsent(final GetConsentRequest request,final Function1 handleOnSuccess) {
        Function1 identity=ConsentResultIdentity.INSTANCE;
        // subscribeOn(io) moves the callable and API call off the main thread, and
        // observeOn(mainThread) makes every callback added below run on the Android main thread.
        Single observable=Single.fromCallable(() -> getConsent$lambda$0(this,request)).flatMap(o -> getConsent$lambda$1(identity,o)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class LoadingFunction extends Lambda implements Function1 {
            LoadingFunction() {
                super(1);
            }

            /**
             * Ignores the Disposable it receives; it only calls onRetrieveStart(null) as the
             * request starts.
             */
            public final void accept(Disposable it) {
                ConsentController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object p0) {
                accept((Disposable)p0);
                return Unit.INSTANCE;
            }
        }
        Function1 onSubscribe=new LoadingFunction();
        // doOnSubscribe fires before any network work starts; doFinally runs after the success or
        // error handler has returned, or on disposal.
        Single observable2=observable.doOnSubscribe(o -> getConsent$lambda$2(onSubscribe,o)).doFinally(() -> getConsent$lambda$3(this));
        final class ResponseHandler extends Lambda implements Function1 {
            ResponseHandler() {
                super(1);
            }

            public final void accept(BaseResponseModel body) {
                ConsentController.this.handleResponse(body,new ConsentSuccessAction(ConsentController.this,body,handleOnSuccess));
            }

            @Override
            public Object invoke(Object p0) {
                accept((BaseResponseModel)p0);
                return Unit.INSTANCE;
            }
        }
        Function1 onResponse=new ResponseHandler();
        Consumer onSuccess=o -> getConsent$lambda$4(onResponse,o);
        final class ErrorHandler extends Lambda implements Function1 {
            ErrorHandler() {
                super(1);
            }

            public final void invoke(Throwable error) {
                ConsentController.this.handleError(error);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable)obj);
                return Unit.INSTANCE;
            }
        }
        Function1 onError=new ErrorHandler();
        // Subscribing here starts the request right away; the returned Disposable is handed to the
        // base class through setDisposable.
        Disposable disposable=observable2.subscribe(onSuccess,o -> getConsent$lambda$5(onError,o));
        setDisposable(disposable);
    }

    public final java.util.List<GetConsentResponse.ConsentItem> getItems() {
        return this.items;
    }

    private static final Single registerUser$lambda$6(ConsentController this$0,RegisterUserRequest $request) {
        return this$0.api.register($request);
    }

    private static final SingleSource registerUser$lambda$7(Function1 tmp0,Object p0) {
        return (SingleSource)tmp0.invoke(p0);
    }

    private static final void registerUser$lambda$8(Function1 tmp0,Object p0) {
        tmp0.invoke(p0);
    }

    private static final void registerUser$lambda$9(ConsentController this$0) {
        this$0.onRequestDone();
    }

    private static final void registerUser$lambda$10(Function1 tmp0,Object p0) {
        tmp0.invoke(p0);
    }

    private static final void registerUser$lambda$11(Function1 tmp0,Object p0) {
        tmp0.invoke(p0);
    }

    /**
     * Same chain as getConsent, but it calls api.register and routes the body through
     * handleResponseWithFallback with one action per outcome; both actions pass the whole response
     * model, not its data, to handleOnSuccess.
     */
    public final void registerUser(final RegisterUserRequest request,final Function1<? super BaseResponseModel, Unit> handleOnSuccess) {
        Function1 identity=RegisterResultIdentity.INSTANCE;
        Single observable=Single.fromCallable(() -> registerUser$lambda$6(this,request)).flatMap(o -> registerUser$lambda$7(identity,o)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class LoadingFunction extends Lambda implements Function1 {
            LoadingFunction() {
                super(1);
            }

            public final void accept(Disposable it) {
                ConsentController.this.onRetrieveStart(null);
            }

            @Override
            public Object invoke(Object p0) {
                accept((Disposable)p0);
                return Unit.INSTANCE;
            }
        }
        Function1 onSubscribe=new LoadingFunction();
        Single observable2=observable.doOnSubscribe(o -> registerUser$lambda$8(onSubscribe,o)).doFinally(() -> registerUser$lambda$9(this));
        final class ResponseHandler extends Lambda implements Function1 {
            ResponseHandler() {
                super(1);
            }

            public final void accept(BaseResponseModel body) {
                ConsentController.this.handleResponseWithFallback(body,new RegisterSuccessAction(handleOnSuccess,body),new RegisterErrorAction(handleOnSuccess,body));
            }

            @Override
            public Object invoke(Object p0) {
                accept((BaseResponseModel)p0);
                return Unit.INSTANCE;
            }
        }
        Function1 onResponse=new ResponseHandler();
        Consumer onSuccess=o -> registerUser$lambda$10(onResponse,o);
        final class ErrorHandler extends Lambda implements Function1 {
            ErrorHandler() {
                super(1);
            }

            public final void invoke(Throwable error) {
                ConsentController.this.handleError(error);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable)obj);
                return Unit.INSTANCE;
            }
        }
        Function1 onError=new ErrorHandler();
        Disposable disposable=observable2.subscribe(onSuccess,o -> registerUser$lambda$11(onError,o));
        setDisposable(disposable);
    }

    public final void setItems(java.util.List<GetConsentResponse.ConsentItem> itemList) {
        this.items=itemList;
    }
}
