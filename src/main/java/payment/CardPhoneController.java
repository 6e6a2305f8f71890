/*
 * Runs four API calls for a customer's card phone-number record (create, fetch, update and an OTP
 * request) and reports each one back through the base view-model hooks. Each public method builds
 * its request lazily with a static helper, flattens it through an identity mapper, runs it on the
 * io scheduler and observes it on the Android main thread. Subscribing calls onRetrieveStart(null)
 * and termination calls onRequestDone. Success goes to handleResponse with a small callback object
 * that runs the caller's handleOnSuccess, and errors go to handleError. Every call passes its
 * subscription to setDisposable, so all four operations share that one slot in the base class.
 */
package payment;

import android.content.SharedPreferences;

import com.norsavio.mobilx.model.CreateCustomerCreditCardPhoneNumberInfoRequest;
import com.norsavio.mobilx.model.RequestOtpAddCart;
import com.norsavio.mobilx.model.UpdateCustomerCreditCardPhoneNumberInfoRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import api.ApiService;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ui.base.BaseViewModel;

public final class CardPhoneController extends BaseViewModel {
   /**
    * API client shared by the four static request builders; the same instance is also handed to
    * the base class.
    */
   private final ApiService api;

   public CardPhoneController(ApiService api, SharedPreferences prefs, String controllerName) {
      super(api, prefs, controllerName);
      this.api = api;
   }

   /**
    * Builds the create call from the customer code and request body against a fixed endpoint
    * address. It is invoked inside Single.fromCallable, so the API Single is only built when the
    * chain is subscribed, on the io scheduler.
    */
   private static final Single createRequest(CardPhoneController controller, String customerCode, CreateCustomerCreditCardPhoneNumberInfoRequest request) {
      return controller.api.createCustomerCreditCardPhoneNumberInfo("https://api.service.example/PaymentService/api/CustomerCreditCardPhoneNumberInfo/CreateCustomerCreditCardPhoneNumberInfo", customerCode, request);
   }

   /**
    * flatMap target: the mapper turns the inner API Single into the source to subscribe to. With
    * CreateResultIdentity the same Single comes back, so this only flattens a Single of a Single
    * into one Single; a mapper returning anything but a SingleSource fails here with
    * ClassCastException.
    */
   private static final SingleSource mapCreateResult(Function1 mapper, Object value) {
      return (SingleSource) mapper.invoke(value);
   }

   /**
    * Adapts the Kotlin subscribe handler to the RxJava Consumer that doOnSubscribe expects; the
    * value passed in is the Disposable.
    */
   private static final void acceptCreateResult(Function1 callback, Object value) {
      callback.invoke(value);
   }

   /**
    * doFinally target, so onRequestDone runs once after success, after error, or when the
    * subscription is disposed.
    */
   private static final void onCreateFinished(CardPhoneController controller) {
      controller.onRequestDone();
   }

   /**
    * Consumer adapter for the success handler; the value is the response body, delivered on the
    * main thread.
    */
   private static final void acceptCreateResponse(Function1 callback, Object value) {
      callback.invoke(value);
   }

   /**
    * Consumer adapter for the error handler; the value is the Throwable raised by the request or
    * by its mapping.
    */
   private static final void acceptCreateError(Function1 callback, Object value) {
      callback.invoke(value);
   }

   /**
    * Builds the fetch call from the customer code alone against a fixed endpoint address; like the
    * create builder, it runs deferred inside fromCallable.
    */
   private static final Single getRequest(CardPhoneController controller, String customerCode) {
      return controller.api.getCustomerCreditCardPhoneNumberInfo("https://api.service.example/PaymentService/api/CustomerCreditCardPhoneNumberInfo/GetCustomerCreditCardPhoneNumberInfo", customerCode);
   }

   private static final SingleSource mapGetResult(Function1 mapper, Object value) {
      return (SingleSource) mapper.invoke(value);
   }

   private static final void acceptGetResult(Function1 callback, Object value) {
      callback.invoke(value);
   }

   private static final void onGetFinished(CardPhoneController controller) {
      controller.onRequestDone();
   }

   private static final void acceptGetResponse(Function1 callback, Object value) {
      callback.invoke(value);
   }

   private static final void acceptGetError(Function1 callback, Object value) {
      callback.invoke(value);
   }

   /**
    * Builds the OTP call from the request object only; unlike the record calls, it passes no
    * customer code and no endpoint address.
    */
   private static final Single otpRequest(CardPhoneController controller, RequestOtpAddCart request) {
      return controller.api.requestOtpAddCart(request);
   }

   private static final SingleSource mapOtpResult(Function1 mapper, Object value) {
      return (SingleSource) mapper.invoke(value);
   }

   private static final void acceptOtpResult(Function1 callback, Object value) {
      callback.invoke(value);
   }

   private static final void onOtpFinished(CardPhoneController controller) {
      controller.onRequestDone();
   }

   private static final void acceptOtpResponse(Function1 callback, Object value) {
      callback.invoke(value);
   }

   private static final void acceptOtpError(Function1 callback, Object value) {
      callback.invoke(value);
   }

   private static final void acceptUpdateResponse(Function1 callback, Object value) {
      callback.invoke(value);
   }

   private static final void acceptUpdateError(Function1 callback, Object value) {
      callback.invoke(value);
   }

   /**
    * Builds the update call from the customer code and the id read through request.getId().
    * Because this runs inside fromCallable, a null request throws there and reaches the error
    * handler as an onError.
    */
   private static final Single updateRequest(CardPhoneController controller, String customerCode, UpdateCustomerCreditCardPhoneNumberInfoRequest request) {
      return controller.api.postByCustomerCodeAndId("https://api.service.example/PaymentService/api/CustomerCreditCardPhoneNumberInfo/UpdateCustomerCreditCardPhoneNumberInfo", customerCode, request.getId());
   }

   private static final SingleSource mapUpdateResult(Function1 mapper, Object value) {
      return (SingleSource) mapper.invoke(value);
   }

   private static final void acceptUpdateResult(Function1 callback, Object value) {
      callback.invoke(value);
   }

   private static final void onUpdateFinished(CardPhoneController controller) {
      controller.onRequestDone();
   }

   /**
    * Sends the create request and, once handleResponse invokes the wrapper callback, runs
    * handleOnSuccess with no arguments. The method returns at once; the request is sent only when
    * the chain below is subscribed.
    */
   public final void createCustomerCreditCardPhoneNumberInfo(String customerCode, CreateCustomerCreditCardPhoneNumberInfoRequest request, Function0 handleOnSuccess) {
      // Captured by the lambdas below so the static helpers receive the controller explicitly.
      CardPhoneController controller = this;
      // fromCallable defers building the API Single until subscription and moves that work onto
      // the io thread chosen by subscribeOn; an exception thrown while building becomes an
      // onError.
      Single source = Single.fromCallable(() -> createRequest(controller, customerCode, request));
      Function1 mapper = CreateResultIdentity.instance;
      // Because of observeOn, the success and error handlers below receive their values on the
      // Android main thread.
      Single scheduled = source.flatMap(value -> mapCreateResult(mapper, value)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
      // Function object called from doOnSubscribe; it ignores the Disposable and signals the start
      // of a request through onRetrieveStart(null).
      final class SubscribeHandler extends Lambda implements Function1 {
         SubscribeHandler() {
            // Arity 1 for the Kotlin Lambda base, matching Function1.
            super(1);
         }

         public final void onSubscribe(Disposable disposable) {
            CardPhoneController.this.onRetrieveStart(null);
         }

         /**
          * Generic entry point: it casts the argument to Disposable and returns Unit, because
          * Function1 must return an object.
          */
         @Override
         public Object invoke(Object value) {
            this.onSubscribe((Disposable) value);
            return Unit.INSTANCE;
         }
      }
      Function1 subscribeHandler = new SubscribeHandler();
      // doOnSubscribe and doFinally sit after observeOn, so the start hook fires when subscribe is
      // called, and onRequestDone fires after the success or error handler has finished.
      Single tracked = scheduled.doOnSubscribe(value -> acceptCreateResult(subscribeHandler, value)).doFinally(() -> onCreateFinished(controller));
      final class SuccessHandler extends Lambda implements Function1 {
         SuccessHandler() {
            super(1);
         }

         public final void onSuccess(BaseResponseModel body) {
            BaseViewModel viewModel = CardPhoneController.this;
            // The body goes to the base class's handleResponse together with
            // CreateSuccessCallback, which runs handleOnSuccess when invoked; handleResponse
            // decides whether it is invoked.
            viewModel.handleResponse(body, new CreateSuccessCallback(handleOnSuccess));
         }

         @Override
         public Object invoke(Object value) {
            this.onSuccess((BaseResponseModel) value);
            return Unit.INSTANCE;
         }
      }
      Function1 successHandler = new SuccessHandler();
      Consumer successConsumer = value -> acceptCreateResponse(successHandler, value);
      final class ErrorHandler extends Lambda implements Function1 {
         ErrorHandler() {
            super(1);
         }

         public final void onError(Throwable error) {
            // Every failure goes to the base class's handleError; the caller's callback is not run
            // on this path.
            CardPhoneController.this.handleError(error);
         }

         @Override
         public Object invoke(Object value) {
            this.onError((Throwable) value);
            return Unit.INSTANCE;
         }
      }
      Function1 errorHandler = new ErrorHandler();
      // subscribe starts the chain; nothing is requested before this line.
      Disposable disposable = tracked.subscribe(successConsumer, value -> acceptCreateError(errorHandler, value));
      // Stored through setDisposable; disposing it before completion stops delivery and still
      // fires doFinally.
      this.setDisposable(disposable);
   }

   /**
    * Fetches the record for customerCode. handleOnSuccess receives the response body instead of
    * being called with no arguments; otherwise the chain matches the create method step for step.
    */
   public final void getCustomerCreditCardPhoneNumberInfo(String customerCode, Function1 handleOnSuccess) {
      CardPhoneController controller = this;
      Single source = Single.fromCallable(() -> getRequest(controller, customerCode));
      Function1 mapper = GetResultIdentity.instance;
      Single scheduled = source.flatMap(value -> mapGetResult(mapper, value)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
      final class SubscribeHandler extends Lambda implements Function1 {
         SubscribeHandler() {
            super(1);
         }

         public final void onSubscribe(Disposable disposable) {
            CardPhoneController.this.onRetrieveStart(null);
         }

         @Override
         public Object invoke(Object value) {
            this.onSubscribe((Disposable) value);
            return Unit.INSTANCE;
         }
      }
      Function1 subscribeHandler = new SubscribeHandler();
      Single tracked = scheduled.doOnSubscribe(value -> acceptGetResult(subscribeHandler, value)).doFinally(() -> onGetFinished(controller));
      final class SuccessHandler extends Lambda implements Function1 {
         SuccessHandler() {
            super(1);
         }

         public final void onSuccess(BaseResponseModel body) {
            BaseViewModel viewModel = CardPhoneController.this;
            // GetSuccessCallback captures this body, so the caller's function gets the same object
            // that handleResponse was given.
            viewModel.handleResponse(body, new GetSuccessCallback(handleOnSuccess, body));
         }

         @Override
         public Object invoke(Object value) {
            this.onSuccess((BaseResponseModel) value);
            return Unit.INSTANCE;
         }
      }
      Function1 successHandler = new SuccessHandler();
      Consumer successConsumer = value -> acceptGetResponse(successHandler, value);
      final class ErrorHandler extends Lambda implements Function1 {
         ErrorHandler() {
            super(1);
         }

         public final void onError(Throwable error) {
            CardPhoneController.this.handleError(error);
         }

         @Override
         public Object invoke(Object value) {
            this.onError((Throwable) value);
            return Unit.INSTANCE;
         }
      }
      Function1 errorHandler = new ErrorHandler();
      Disposable disposable = tracked.subscribe(successConsumer, value -> acceptGetError(errorHandler, value));
      this.setDisposable(disposable);
   }

   /**
    * Requests an OTP for the given request. It uses the same chain as the create method, with
    * OtpSuccessCallback wrapping the no-argument callback.
    */
   public final void requestOtpAddCart(RequestOtpAddCart request, Function0 handleOnSuccess) {
      CardPhoneController controller = this;
      Single source = Single.fromCallable(() -> otpRequest(controller, request));
      Function1 mapper = OtpResultIdentity.instance;
      Single scheduled = source.flatMap(value -> mapOtpResult(mapper, value)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
      final class SubscribeHandler extends Lambda implements Function1 {
         SubscribeHandler() {
            super(1);
         }

         public final void onSubscribe(Disposable disposable) {
            CardPhoneController.this.onRetrieveStart(null);
         }

         @Override
         public Object invoke(Object value) {
            this.onSubscribe((Disposable) value);
            return Unit.INSTANCE;
         }
      }
      Function1 subscribeHandler = new SubscribeHandler();
      Single tracked = scheduled.doOnSubscribe(value -> acceptOtpResult(subscribeHandler, value)).doFinally(() -> onOtpFinished(controller));
      final class SuccessHandler extends Lambda implements Function1 {
         SuccessHandler() {
            super(1);
         }

         public final void onSuccess(BaseResponseModel body) {
            BaseViewModel viewModel = CardPhoneController.this;
            viewModel.handleResponse(body, new OtpSuccessCallback(handleOnSuccess));
         }

         @Override
         public Object invoke(Object value) {
            this.onSuccess((BaseResponseModel) value);
            return Unit.INSTANCE;
         }
      }
      Function1 successHandler = new SuccessHandler();
      Consumer successConsumer = value -> acceptOtpResponse(successHandler, value);
      final class ErrorHandler extends Lambda implements Function1 {
         ErrorHandler() {
            super(1);
         }

         public final void onError(Throwable error) {
            CardPhoneController.this.handleError(error);
         }

         @Override
         public Object invoke(Object value) {
            this.onError((Throwable) value);
            return Unit.INSTANCE;
         }
      }
      Function1 errorHandler = new ErrorHandler();
      Disposable disposable = tracked.subscribe(successConsumer, value -> acceptOtpError(errorHandler, value));
      this.setDisposable(disposable);
   }

   /**
    * Sends the call built by updateRequest. The hooks, threading and the single disposable slot
    * are the same as in the other three methods.
    */
   public final void updateCustomerCreditCardPhoneNumberInfo(String customerCode, UpdateCustomerCreditCardPhoneNumberInfoRequest request, Function0 handleOnSuccess) {
      CardPhoneController controller = this;
      Single source = Single.fromCallable(() -> updateRequest(controller, customerCode, request));
      Function1 mapper = UpdateResultIdentity.instance;
      Single scheduled = source.flatMap(value -> mapUpdateResult(mapper, value)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
      final class SubscribeHandler extends Lambda implements Function1 {
         SubscribeHandler() {
            super(1);
         }

         public final void onSubscribe(Disposable disposable) {
            CardPhoneController.this.onRetrieveStart(null);
         }

         @Override
         public Object invoke(Object value) {
            this.onSubscribe((Disposable) value);
            return Unit.INSTANCE;
         }
      }
      Function1 subscribeHandler = new SubscribeHandler();
      Single tracked = scheduled.doOnSubscribe(value -> acceptUpdateResult(subscribeHandler, value)).doFinally(() -> onUpdateFinished(controller));
      final class SuccessHandler extends Lambda implements Function1 {
         SuccessHandler() {
            super(1);
         }

         public final void onSuccess(BaseResponseModel body) {
            BaseViewModel viewModel = CardPhoneController.this;
            viewModel.handleResponse(body, new UpdateSuccessCallback(handleOnSuccess));
         }

         @Override
         public Object invoke(Object value) {
            this.onSuccess((BaseResponseModel) value);
            return Unit.INSTANCE;
         }
      }
      Function1 successHandler = new SuccessHandler();
      Consumer successConsumer = value -> acceptUpdateResponse(successHandler, value);
      final class ErrorHandler extends Lambda implements Function1 {
         ErrorHandler() {
            super(1);
         }

         public final void onError(Throwable error) {
            CardPhoneController.this.handleError(error);
         }

         @Override
         public Object invoke(Object value) {
            this.onError((Throwable) value);
            return Unit.INSTANCE;
         }
      }
      Function1 errorHandler = new ErrorHandler();
      Disposable disposable = tracked.subscribe(successConsumer, value -> acceptUpdateError(errorHandler, value));
      this.setDisposable(disposable);
   }
}
