/*
 * Fetches the vehicle list through ApiService.getUserVehicles and keeps it in a mutable list field
 * that callers read with getVehicles. loadUserVehicles defers the call, flattens it with
 * ResponseIdentity, runs it on the io scheduler and observes it on the main thread, with
 * onRetrieveStart and onRequestDone bracketing the request. On success it stores the response data
 * and runs the caller's callback; errors go to handleError.
 */
package vehicle2;

import android.content.SharedPreferences;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import api.ApiService;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ui.base.BaseViewModel;

public final class VehicleController extends BaseViewModel {
   private final ApiService api;
   /**
    * Starts as an empty ArrayList, so getVehicles returns a list before the first load. A
    * successful load replaces the reference instead of filling this list.
    */
   private List vehicles;

   public VehicleController(ApiService api, SharedPreferences prefs, String controllerName) {
      super(api, prefs, controllerName);
      this.api = api;
      this.vehicles = new ArrayList<>();
   }

   /**
    * Consumer adapter used on the error path; the value is the Throwable from the request.
    */
   private static final void acceptItem(Function1 callback, Object value) {
      callback.invoke(value);
   }

   /**
    * Called inside fromCallable, so the API Single is built at subscription time, on the io
    * thread.
    */
   private static final Single requestVehicles(VehicleController controller) {
      return controller.api.getUserVehicles();
   }

   private static final SingleSource mapResult(Function1 mapper, Object value) {
      return (SingleSource) mapper.invoke(value);
   }

   private static final void acceptResult(Function1 callback, Object value) {
      callback.invoke(value);
   }

   /**
    * doFinally target: onRequestDone runs after success, after error, or when the subscription is
    * disposed.
    */
   private static final void onRequestFinished(VehicleController controller) {
      controller.onRequestDone();
   }

   private static final void acceptResponse(Function1 callback, Object value) {
      callback.invoke(value);
   }

   public final List getVehicles() {
      return this.vehicles;
   }

   public final void setVehicles(List vehicles) {
      this.vehicles = vehicles;
   }

   public final void loadUserVehicles(Function0 handleOnSuccess) {
      VehicleController controller = this;
      Single source = Single.fromCallable(() -> requestVehicles(controller));
      Function1 mapper = ResponseIdentity.instance;
      Single scheduled = source.flatMap(value -> mapResult(mapper, value)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
      final class SubscribeHandler extends Lambda implements Function1 {
         SubscribeHandler() {
            super(1);
         }

         public final void onSubscribe(Disposable disposable) {
            VehicleController.this.onRetrieveStart(null);
         }

         @Override
         public Object invoke(Object value) {
            this.onSubscribe((Disposable) value);
            return Unit.INSTANCE;
         }
      }
      Function1 subscribeHandler = new SubscribeHandler();
      Single tracked = scheduled.doOnSubscribe(value -> acceptResult(subscribeHandler, value)).doFinally(() -> onRequestFinished(controller));
      final class SuccessHandler extends Lambda implements Function1 {
         SuccessHandler() {
            super(1);
         }

         public final void onSuccess(BaseResponseModel body) {
            // The response data is cast to List and stored directly, without handleResponse; if
            // the data is null, vehicles becomes null.
            VehicleController.this.setVehicles((List) body.getData());
            // Runs after the field is set, so the callback sees the new list through getVehicles.
            handleOnSuccess.invoke();
         }

         @Override
         public Object invoke(Object value) {
            this.onSuccess((BaseResponseModel) value);
            return Unit.INSTANCE;
         }
      }
      Function1 successHandler = new SuccessHandler();
      Consumer successConsumer = value -> acceptResponse(successHandler, value);
      final class ErrorHandler extends Lambda implements Function1 {
         ErrorHandler() {
            super(1);
         }

         public final void onError(Throwable error) {
            VehicleController.this.handleError(error);
         }

         @Override
         public Object invoke(Object value) {
            this.onError((Throwable) value);
            return Unit.INSTANCE;
         }
      }
      Function1 errorHandler = new ErrorHandler();
      Disposable disposable = tracked.subscribe(successConsumer, value -> acceptItem(errorHandler, value));
      // Kept through setDisposable; disposing it before completion stops delivery and still fires
      // doFinally.
      this.setDisposable(disposable);
   }
}
