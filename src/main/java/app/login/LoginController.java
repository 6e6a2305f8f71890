/*
 * View model that sends a login request through the API and routes the outcome back to the caller.
 * login builds one RxJava chain: the API call is deferred into a callable and flattened, run on
 * the io scheduler and observed on the Android main thread. The chain is wrapped with a loading
 * start on subscribe and onRequestDone on termination. It is then subscribed with a success path
 * that passes the body through handleResponse and an error path that goes to handleError. The
 * static helpers adapt Kotlin function objects to the RxJava callback types the chain needs.
 */
package app.login;

import android.content.SharedPreferences;

import api.ApiService;

import com.norsavio.mobilx.model.LoginRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.base.BaseViewModel;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class LoginController extends BaseViewModel {

   /**
    * Service that login calls. It is kept here and is also passed to the base constructor.
    */
   private final ApiService api;

   /**
    * The null checks run after the base constructor, so a null argument has already been handed to
    * BaseViewModel before the check here throws.
    */
   public LoginController(ApiService api, SharedPreferences prefs, String controllerName) {
      super(api, prefs, controllerName);
      Intrinsics.checkNotNullParameter(api, "api");
      Intrinsics.checkNotNullParameter(prefs, "prefs");
      Intrinsics.checkNotNullParameter(controllerName, "controllerName");
      this.api = api;
   }

   /**
    * Adapts a Kotlin one-argument function to an RxJava Consumer body. The function's return value
    * is discarded.
    */
   private static final void acceptConsumer(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   /**
    * Makes the actual OTP request. It is called from the callable in login, so it runs only when
    * the chain is subscribed.
    */
   private static final Single requestLogin(LoginController controller, LoginRequest request) {
      Intrinsics.checkNotNullParameter(controller, "this$0");
      Intrinsics.checkNotNullParameter(request, "$request");
      return controller.api.requestOtp(request);
   }

   /**
    * Bridges flatMap's mapper. It invokes the function and casts the result to SingleSource, so a
    * function that returns anything else fails with ClassCastException.
    */
   private static final SingleSource applyMapper(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (SingleSource) function.invoke(value);
   }

   private static final void acceptResult(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   /**
    * Called from doFinally, so onRequestDone runs once the chain succeeds, fails or is disposed.
    */
   private static final void hideProgress(LoginController controller) {
      Intrinsics.checkNotNullParameter(controller, "this$0");
      controller.onRequestDone();
   }

   private static final void acceptModel(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   /**
    * Builds the login chain and stores its Disposable through setDisposable. handleResult only receives
    * the body through handleResponse's callback. Errors go to handleError instead.
    */
   public final void login(LoginRequest request, Function1 handleResult) {
      Intrinsics.checkNotNullParameter(request, "request");
      Intrinsics.checkNotNullParameter(handleResult, "handleResult");
      // The API call sits inside the callable, so nothing is sent until subscribe. An exception
      // thrown by requestOtp becomes an error signal. The result is a Single of a Single, which
      // the flatMap below unwraps.
      Single res = Single.fromCallable(() -> LoginController.requestLogin(this, request));

      Single deferred = res;

      // IdentityMapper hands back each Single unchanged, so the flatMap step passes the inner request through
      // as is.
      Function1 mapper = IdentityMapper.IDENTITY;

      Single flattened = deferred.flatMap(o -> LoginController.applyMapper(mapper, o));

      Single source = flattened;

      // subscribeOn places the callable, and with it the requestOtp call, on the io scheduler.
      Single subscribed = source.subscribeOn(Schedulers.io());

      // Everything downstream, including the success and error consumers, receives its signals on
      // the main thread.
      Single responseObservable = subscribed.observeOn(AndroidSchedulers.mainThread());
      final class ShowLoadingHandler extends Lambda implements Function1 {

         ShowLoadingHandler() {
            super(1);
         }

         /**
          * The Disposable argument is ignored. This handler only switches on the loading state.
          */
         public void accept(Disposable disposable) {
            LoginController.this.onRetrieveStart(null);
         }

         public Object invoke(Object obj) {
            this.accept((Disposable) obj);
            return Unit.INSTANCE;
         }
      }
      Function1 showLoadingHandler = new ShowLoadingHandler();

      Single observed = responseObservable;

      Function1 subscribeHandler = showLoadingHandler;

      // Fires the loading handler as soon as subscribe is called, before the request runs.
      Single withLoading = observed.doOnSubscribe(o -> LoginController.acceptResult(subscribeHandler, o));

      Single withProgress = withLoading;

      // Registered after doOnSubscribe, so every run that showed the loading state also reaches
      // onRequestDone, whatever the outcome.
      Single withFinally = withProgress.doFinally(() -> LoginController.hideProgress(LoginController.this));
      final class ResponseHandler extends Lambda implements Function1 {

         ResponseHandler() {
            super(1);
         }

         public void accept(BaseResponseModel model) {
            final BaseViewModel viewModel = LoginController.this;
            Intrinsics.checkNotNullExpressionValue(model, "body");
            // Captures both model and handleResult. handleResponse decides whether and when this
            // callback runs.
            final class ResultCallback extends Lambda implements Function0 {

               ResultCallback() {
                  super(0);
               }

               public final void run() {
                  Function1 callback = handleResult;
                  BaseResponseModel body = model;
                  Intrinsics.checkNotNullExpressionValue(body, "body");
                  callback.invoke(body);
               }

               public Object invoke() {
                  this.run();
                  return Unit.INSTANCE;
               }
            }
            viewModel.handleResponse(model, new ResultCallback());
         }

         public Object invoke(Object obj) {
            this.accept((BaseResponseModel) obj);
            return Unit.INSTANCE;
         }
      }
      Function1 responseHandler = new ResponseHandler();

      Function1 resultHandler = responseHandler;

      Consumer onSuccess = o -> LoginController.acceptModel(resultHandler, o);
      final class ErrorHandler extends Lambda implements Function1 {

         ErrorHandler() {
            super(1);
         }

         /**
          * Receives every error from the chain, including exceptions thrown while requestOtp
          * builds the request, and forwards each one to the base class.
          */
         public void handle(final Throwable error) {
            LoginController.this.handleError(error);
         }

         public Object invoke(Object value) {
            this.handle((Throwable) value);
            return Unit.INSTANCE;
         }
      }

      final Function1 errorHandler = new ErrorHandler();

      Consumer onError = o -> LoginController.acceptConsumer(errorHandler, o);

      // Subscribing starts the chain: the loading handler fires first, then requestOtp runs on the
      // io scheduler.
      Disposable disposable = withFinally.subscribe(onSuccess, onError);

      // Throws if subscribe returned null. The message text only labels the check.
      Intrinsics.checkNotNullExpressionValue(disposable, "fun login(request: Login\u2026or) }\n            )\n    }");

      this.setDisposable(disposable);
   }
}
