package payment;

import android.content.SharedPreferences;

import com.norsavio.mobilx.model.CreateCustomerCreditCardPhoneNumberInfoRequest;
import com.norsavio.mobilx.model.RequestOtpAddCart;
import com.norsavio.mobilx.model.UpdateCustomerCreditCardPhoneNumberInfoRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import app.api.ApiService;

import fh.v_2;

import jg.e_2;
import jg.f_2;

import mg.b_2;

import og.c_2;

import qh.a_2;
import qh.l_2;

import rh.o_2;

import ui.base.BaseViewModel;

/**
 * View model for the card phone number calls. Every request uses the same chain: deferred api
 * call, loading on subscribe, onRequestDone hook, then a success or error handler.
 */
public final class CardPhoneController extends BaseViewModel {
   private final ApiService api;

   public CardPhoneController(ApiService api, SharedPreferences prefs, String controllerName) {
      super(api, prefs, controllerName);
      this.api = api;
   }

   /**
    * The full endpoint URL is passed on each call; the customer code and request body go through
    * unchanged.
    */
   private static final e_2 createRequest(CardPhoneController controller, String customerCode, CreateCustomerCreditCardPhoneNumberInfoRequest request) {
      return controller.api.createCustomerCreditCardPhoneNumberInfo("https://api.service.example/PaymentService/api/CustomerCreditCardPhoneNumberInfo/CreateCustomerCreditCardPhoneNumberInfo", customerCode, request);
   }

   private static final f_2 mapCreateResult(l_2 mapper, Object value) {
      return (f_2) mapper.invoke(value);
   }

   private static final void acceptCreateResult(l_2 callback, Object value) {
      callback.invoke(value);
   }

   private static final void onCreateFinished(CardPhoneController controller) {
      controller.onRequestDone();
   }

   private static final void acceptCreateResponse(l_2 callback, Object value) {
      callback.invoke(value);
   }

   private static final void acceptCreateError(l_2 callback, Object value) {
      callback.invoke(value);
   }

   /**
    * Same pattern as createRequest, but with only the customer code and no body.
    */
   private static final e_2 getRequest(CardPhoneController controller, String customerCode) {
      return controller.api.getCustomerCreditCardPhoneNumberInfo("https://api.service.example/PaymentService/api/CustomerCreditCardPhoneNumberInfo/GetCustomerCreditCardPhoneNumberInfo", customerCode);
   }

   private static final f_2 mapGetResult(l_2 mapper, Object value) {
      return (f_2) mapper.invoke(value);
   }

   private static final void acceptGetResult(l_2 callback, Object value) {
      callback.invoke(value);
   }

   private static final void onGetFinished(CardPhoneController controller) {
      controller.onRequestDone();
   }

   private static final void acceptGetResponse(l_2 callback, Object value) {
      callback.invoke(value);
   }

   private static final void acceptGetError(l_2 callback, Object value) {
      callback.invoke(value);
   }

   /**
    * The only request here that passes no URL and no customer code.
    */
   private static final e_2 otpRequest(CardPhoneController controller, RequestOtpAddCart request) {
      return controller.api.requestOtpAddCart(request);
   }

   private static final f_2 mapOtpResult(l_2 mapper, Object value) {
      return (f_2) mapper.invoke(value);
   }

   private static final void acceptOtpResult(l_2 callback, Object value) {
      callback.invoke(value);
   }

   private static final void onOtpFinished(CardPhoneController controller) {
      controller.onRequestDone();
   }

   private static final void acceptOtpResponse(l_2 callback, Object value) {
      callback.invoke(value);
   }

   private static final void acceptOtpError(l_2 callback, Object value) {
      callback.invoke(value);
   }

   private static final void acceptUpdateResponse(l_2 callback, Object value) {
      callback.invoke(value);
   }

   private static final void acceptUpdateError(l_2 callback, Object value) {
      callback.invoke(value);
   }

   /**
    * The URL names the update endpoint, but only request.getId() is sent along with the customer
    * code.
    */
   private static final e_2 updateRequest(CardPhoneController controller, String customerCode, UpdateCustomerCreditCardPhoneNumberInfoRequest request) {
      return controller.api.submitCustomerItem("https://api.service.example/PaymentService/api/CustomerCreditCardPhoneNumberInfo/UpdateCustomerCreditCardPhoneNumberInfo", customerCode, request.getId());
   }

   private static final f_2 mapUpdateResult(l_2 mapper, Object value) {
      return (f_2) mapper.invoke(value);
   }

   private static final void acceptUpdateResult(l_2 callback, Object value) {
      callback.invoke(value);
   }

   private static final void onUpdateFinished(CardPhoneController controller) {
      controller.onRequestDone();
   }

   /**
    * On success the caller's callback runs only if handleResponse invokes the
    * CreateSuccessCallback it is given.
    */
   public final void createCustomerCreditCardPhoneNumberInfo(String customerCode, CreateCustomerCreditCardPhoneNumberInfoRequest request, a_2 handleOnSuccess) {
      CardPhoneController controller = this;
      // The values are captured in the lambda, so the api call is made only when the chain runs
      // it.
      e_2 source = e_2.u(() -> createRequest(controller, customerCode, request));
      l_2 mapper = CreateResultIdentity.instance;
      e_2 scheduled = source.i(value -> mapCreateResult(mapper, value)).H(ah.a_2.a()).z(lg.a_2.a());
      final class SubscribeHandler extends o_2 implements l_2 {
         SubscribeHandler() {
            super(1);
         }

         public final void onSubscribe(b_2 disposable) {
            // Each of the four requests shows loading here with the same arguments, and each has
            // its own onRequestDone hook.
            BaseViewModel.showLoading$default(CardPhoneController.this, null, 1, null);
         }

         @Override
         public Object invoke(Object value) {
            this.onSubscribe((b_2) value);
            return v_2.a;
         }
      }
      l_2 subscribeHandler = new SubscribeHandler();
      // The subscribe hook and the finish hook are chained on the same source, so the loading
      // shown on subscribe is always paired with onRequestDone for this request.
      e_2 tracked = scheduled.m(value -> acceptCreateResult(subscribeHandler, value)).n(() -> onCreateFinished(controller));
      final class SuccessHandler extends o_2 implements l_2 {
         SuccessHandler() {
            super(1);
         }

         public final void onSuccess(BaseResponseModel body) {
            BaseViewModel viewModel = CardPhoneController.this;
            // The body is checked by handleResponse before anything else; the callback wraps
            // handleOnSuccess so it takes no arguments.
            viewModel.handleResponse(body, new CreateSuccessCallback(handleOnSuccess));
         }

         @Override
         public Object invoke(Object value) {
            this.onSuccess((BaseResponseModel) value);
            return v_2.a;
         }
      }
      l_2 successHandler = new SuccessHandler();
      c_2 successConsumer = value -> acceptCreateResponse(successHandler, value);
      final class ErrorHandler extends o_2 implements l_2 {
         ErrorHandler() {
            super(1);
         }

         public final void onError(Throwable error) {
            // All four requests send errors to the base view model's handleError and never to the
            // caller's callback.
            CardPhoneController.this.handleError(error);
         }

         @Override
         public Object invoke(Object value) {
            this.onError((Throwable) value);
            return v_2.a;
         }
      }
      l_2 errorHandler = new ErrorHandler();
      // Only the latest handle reaches setDisposable, because each request calls it with its own.
      b_2 disposable = tracked.E(successConsumer, value -> acceptCreateError(errorHandler, value));
      this.setDisposable(disposable);
   }

   /**
    * Unlike the other requests, the success callback takes the response body, so the caller
    * receives the fetched phone info.
    */
   public final void getCustomerCreditCardPhoneNumberInfo(String customerCode, l_2 handleOnSuccess) {
      CardPhoneController controller = this;
      e_2 source = e_2.u(() -> getRequest(controller, customerCode));
      l_2 mapper = GetResultIdentity.instance;
      e_2 scheduled = source.i(value -> mapGetResult(mapper, value)).H(ah.a_2.a()).z(lg.a_2.a());
      final class SubscribeHandler extends o_2 implements l_2 {
         SubscribeHandler() {
            super(1);
         }

         public final void onSubscribe(b_2 disposable) {
            BaseViewModel.showLoading$default(CardPhoneController.this, null, 1, null);
         }

         @Override
         public Object invoke(Object value) {
            this.onSubscribe((b_2) value);
            return v_2.a;
         }
      }
      l_2 subscribeHandler = new SubscribeHandler();
      e_2 tracked = scheduled.m(value -> acceptGetResult(subscribeHandler, value)).n(() -> onGetFinished(controller));
      final class SuccessHandler extends o_2 implements l_2 {
         SuccessHandler() {
            super(1);
         }

         public final void onSuccess(BaseResponseModel body) {
            BaseViewModel viewModel = CardPhoneController.this;
            // The same body passed to handleResponse is captured and handed to the caller
            // afterwards.
            viewModel.handleResponse(body, new GetSuccessCallback(handleOnSuccess, body));
         }

         @Override
         public Object invoke(Object value) {
            this.onSuccess((BaseResponseModel) value);
            return v_2.a;
         }
      }
      l_2 successHandler = new SuccessHandler();
      c_2 successConsumer = value -> acceptGetResponse(successHandler, value);
      final class ErrorHandler extends o_2 implements l_2 {
         ErrorHandler() {
            super(1);
         }

         public final void onError(Throwable error) {
            CardPhoneController.this.handleError(error);
         }

         @Override
         public Object invoke(Object value) {
            this.onError((Throwable) value);
            return v_2.a;
         }
      }
      l_2 errorHandler = new ErrorHandler();
      b_2 disposable = tracked.E(successConsumer, value -> acceptGetError(errorHandler, value));
      this.setDisposable(disposable);
   }

   /**
    * Requests a one-time code for adding a card; success runs the caller's callback through
    * handleResponse.
    */
   public final void requestOtpAddCart(RequestOtpAddCart request, a_2 handleOnSuccess) {
      CardPhoneController controller = this;
      e_2 source = e_2.u(() -> otpRequest(controller, request));
      l_2 mapper = OtpResultIdentity.instance;
      e_2 scheduled = source.i(value -> mapOtpResult(mapper, value)).H(ah.a_2.a()).z(lg.a_2.a());
      final class SubscribeHandler extends o_2 implements l_2 {
         SubscribeHandler() {
            super(1);
         }

         public final void onSubscribe(b_2 disposable) {
            BaseViewModel.showLoading$default(CardPhoneController.this, null, 1, null);
         }

         @Override
         public Object invoke(Object value) {
            this.onSubscribe((b_2) value);
            return v_2.a;
         }
      }
      l_2 subscribeHandler = new SubscribeHandler();
      e_2 tracked = scheduled.m(value -> acceptOtpResult(subscribeHandler, value)).n(() -> onOtpFinished(controller));
      final class SuccessHandler extends o_2 implements l_2 {
         SuccessHandler() {
            super(1);
         }

         public final void onSuccess(BaseResponseModel body) {
            BaseViewModel viewModel = CardPhoneController.this;
            // The callback takes no arguments, so the caller gets no data from the response.
            viewModel.handleResponse(body, new OtpSuccessCallback(handleOnSuccess));
         }

         @Override
         public Object invoke(Object value) {
            this.onSuccess((BaseResponseModel) value);
            return v_2.a;
         }
      }
      l_2 successHandler = new SuccessHandler();
      c_2 successConsumer = value -> acceptOtpResponse(successHandler, value);
      final class ErrorHandler extends o_2 implements l_2 {
         ErrorHandler() {
            super(1);
         }

         public final void onError(Throwable error) {
            CardPhoneController.this.handleError(error);
         }

         @Override
         public Object invoke(Object value) {
            this.onError((Throwable) value);
            return v_2.a;
         }
      }
      l_2 errorHandler = new ErrorHandler();
      b_2 disposable = tracked.E(successConsumer, value -> acceptOtpError(errorHandler, value));
      this.setDisposable(disposable);
   }

   /**
    * Uses the same chain as create; handleOnSuccess runs only through handleResponse.
    */
   public final void updateCustomerCreditCardPhoneNumberInfo(String customerCode, UpdateCustomerCreditCardPhoneNumberInfoRequest request, a_2 handleOnSuccess) {
      CardPhoneController controller = this;
      e_2 source = e_2.u(() -> updateRequest(controller, customerCode, request));
      l_2 mapper = UpdateResultIdentity.instance;
      e_2 scheduled = source.i(value -> mapUpdateResult(mapper, value)).H(ah.a_2.a()).z(lg.a_2.a());
      final class SubscribeHandler extends o_2 implements l_2 {
         SubscribeHandler() {
            super(1);
         }

         public final void onSubscribe(b_2 disposable) {
            BaseViewModel.showLoading$default(CardPhoneController.this, null, 1, null);
         }

         @Override
         public Object invoke(Object value) {
            this.onSubscribe((b_2) value);
            return v_2.a;
         }
      }
      l_2 subscribeHandler = new SubscribeHandler();
      e_2 tracked = scheduled.m(value -> acceptUpdateResult(subscribeHandler, value)).n(() -> onUpdateFinished(controller));
      final class SuccessHandler extends o_2 implements l_2 {
         SuccessHandler() {
            super(1);
         }

         public final void onSuccess(BaseResponseModel body) {
            BaseViewModel viewModel = CardPhoneController.this;
            // As with create and OTP, the caller is told only that the update succeeded, not what
            // the response held.
            viewModel.handleResponse(body, new UpdateSuccessCallback(handleOnSuccess));
         }

         @Override
         public Object invoke(Object value) {
            this.onSuccess((BaseResponseModel) value);
            return v_2.a;
         }
      }
      l_2 successHandler = new SuccessHandler();
      c_2 successConsumer = value -> acceptUpdateResponse(successHandler, value);
      final class ErrorHandler extends o_2 implements l_2 {
         ErrorHandler() {
            super(1);
         }

         public final void onError(Throwable error) {
            CardPhoneController.this.handleError(error);
         }

         @Override
         public Object invoke(Object value) {
            this.onError((Throwable) value);
            return v_2.a;
         }
      }
      l_2 errorHandler = new ErrorHandler();
      b_2 disposable = tracked.E(successConsumer, value -> acceptUpdateError(errorHandler, value));
      this.setDisposable(disposable);
   }
}
