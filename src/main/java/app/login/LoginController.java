package app.login;

import android.content.SharedPreferences;

import app.api.ApiService;

import com.norsavio.mobilx.model.LoginRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import fh.v_2;

import jg.e_2;
import jg.f_2;

import mg.b_2;

import og.c_2;

import qh.a_2;
import qh.l_2;

import rh.n_2;
import rh.o_2;

import ui.base.BaseViewModel;

/**
 * Keeps its own reference to the ApiService so login can call requestOtp. The other arguments go
 * to BaseViewModel.
 */
public final class LoginController extends BaseViewModel {

   private final ApiService api;

   public LoginController(ApiService api, SharedPreferences prefs, String controllerName) {
      super(api, prefs, controllerName);
      n_2.g(api, "api");
      n_2.g(prefs, "prefs");
      n_2.g(controllerName, "controllerName");
      this.api = api;
   }

   private static final void acceptConsumer(l_2 function, Object value) {
      n_2.g(function, "$tmp0");
      function.invoke(value);
   }

   private static final e_2 requestLogin(LoginController controller, LoginRequest request) {
      n_2.g(controller, "this$0");
      n_2.g(request, "$request");
      return controller.api.requestOtp(request);
   }

   private static final f_2 applyMapper(l_2 function, Object value) {
      n_2.g(function, "$tmp0");
      return (f_2) function.invoke(value);
   }

   private static final void acceptResult(l_2 function, Object value) {
      n_2.g(function, "$tmp0");
      function.invoke(value);
   }

   private static final void hideProgress(LoginController controller) {
      n_2.g(controller, "this$0");
      controller.onRequestDone();
   }

   private static final void acceptModel(l_2 function, Object value) {
      n_2.g(function, "$tmp0");
      function.invoke(value);
   }

   /**
    * Builds the login chain and stores its b_2 through setDisposable. handleResult only receives
    * the body through handleResponse's callback. Errors go to handleError instead.
    */
   public final void login(LoginRequest request, l_2 handleResult) {
      n_2.g(request, "request");
      n_2.g(handleResult, "handleResult");
      // requestOtp sits inside a lambda, so no API call is made when this line runs.
      e_2 res = e_2.u(() -> LoginController.requestLogin(this, request));

      e_2 deferred = res;

      // IdentityMapper hands back each e_2 unchanged, so step i passes the inner request through
      // as is.
      l_2 mapper = IdentityMapper.IDENTITY;

      e_2 flattened = deferred.i(o -> LoginController.applyMapper(mapper, o));

      e_2 source = flattened;

      e_2 subscribed = source.H(ah.a_2.a());

      e_2 responseObservable = subscribed.z(lg.a_2.a());
      final class ShowLoadingHandler extends o_2 implements l_2 {

         ShowLoadingHandler() {
            super(1);
         }

         /**
          * The b_2 argument is ignored. This handler only switches on the loading state.
          */
         public void accept(b_2 disposable) {
            BaseViewModel.showLoadingWithDefaults(LoginController.this, null, 1, null);
         }

         public Object invoke(Object obj) {
            this.accept((b_2) obj);
            return v_2.a;
         }
      }
      l_2 showLoadingHandler = new ShowLoadingHandler();

      e_2 observed = responseObservable;

      l_2 subscribeHandler = showLoadingHandler;

      e_2 withLoading = observed.m(o -> LoginController.acceptResult(subscribeHandler, o));

      e_2 withProgress = withLoading;

      // Loading is cleared only here, through onRequestDone. The success and error handlers never
      // clear it themselves.
      e_2 withFinally = withProgress.n(() -> LoginController.hideProgress(LoginController.this));
      final class ResponseHandler extends o_2 implements l_2 {

         ResponseHandler() {
            super(1);
         }

         public void accept(BaseResponseModel model) {
            final BaseViewModel viewModel = LoginController.this;
            n_2.f(model, "body");
            final class ResultCallback extends o_2 implements a_2 {

               ResultCallback() {
                  super(0);
               }

               public final void run() {
                  l_2 callback = handleResult;
                  BaseResponseModel body = model;
                  n_2.f(body, "body");
                  callback.invoke(body);
               }

               public Object invoke() {
                  this.run();
                  return v_2.a;
               }
            }
            // handleResponse decides whether ResultCallback runs. handleResult is never invoked
            // directly from this handler.
            viewModel.handleResponse(model, new ResultCallback());
         }

         public Object invoke(Object obj) {
            this.accept((BaseResponseModel) obj);
            return v_2.a;
         }
      }
      l_2 responseHandler = new ResponseHandler();

      l_2 resultHandler = responseHandler;

      c_2 onSuccess = o -> LoginController.acceptModel(resultHandler, o);
      final class ErrorHandler extends o_2 implements l_2 {

         ErrorHandler() {
            super(1);
         }

         public void handle(final Throwable error) {
            LoginController.this.handleError(error);
         }

         public Object invoke(Object value) {
            this.handle((Throwable) value);
            return v_2.a;
         }
      }

      final l_2 errorHandler = new ErrorHandler();

      c_2 onError = o -> LoginController.acceptConsumer(errorHandler, o);

      b_2 disposable = withFinally.E(onSuccess, onError);

      n_2.f(disposable, "fun login(request: Login\u2026or) }\n            )\n    }");

      // The subscription result is kept through setDisposable.
      this.setDisposable(disposable);
   }
}
