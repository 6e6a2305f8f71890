/*
 * Runs two network calls for a vehicle as RxJava chains: fetching it and setting its active
 * status. Each public method wraps the API call in Single.fromCallable, flattens the resulting
 * nested Single with an identity function, does the work on the io scheduler and delivers results
 * on the Android main thread. Subscribing triggers onRetrieveStart, and doFinally triggers
 * onRequestDone. Errors go to handleError, and the returned Disposable is stored with
 * setDisposable.
 */
package app.vehicle.service;

import io.reactivex.schedulers.Schedulers;

import android.content.SharedPreferences;

import api.ApiService;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseViewModel;

public final class VehicleFleetRepository extends BaseViewModel {
   /**
    * Used by the request lambdas below; the same instance is also passed to the base constructor.
    */
   private final ApiService api;

   public VehicleFleetRepository(ApiService api, SharedPreferences prefs, String controllerName) {
      super(api, prefs, controllerName);
      Intrinsics.checkNotNullParameter(api, "api");
      Intrinsics.checkNotNullParameter(prefs, "prefs");
      // These null checks run only after the base constructor has already received the arguments.
      Intrinsics.checkNotNullParameter(controllerName, "controllerName");
      this.api = api;
   }

   // Bodies of the lambdas used by the request chains below.
   private static final Single getVehicle$lambda$4$lambda$0(VehicleFleetRepository repository, String customerCode, int vehicleId) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(customerCode, "$customerCode");
      return ApiService.getVehiclesWithDefaults(repository.api, customerCode, vehicleId, (Boolean)null, 4, (Object)null);
   }

   /**
    * Applies the flattening function to the inner Single so that flatMap subscribes to the real
    * API response.
    */
   private static final SingleSource getVehicle$lambda$4$lambda$1(Function1 block, Object value) {
      Intrinsics.checkNotNullParameter(block, "$tmp0");
      return (SingleSource)block.invoke(value);
   }

   private static final void getVehicle$lambda$4$lambda$2(Function1 block, Object value) {
      Intrinsics.checkNotNullParameter(block, "$tmp0");
      block.invoke(value);
   }

   /**
    * Runs from doFinally, which fires on success, on error and on dispose.
    */
   private static final void getVehicle$lambda$4$lambda$3(VehicleFleetRepository repository) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      repository.onRequestDone();
   }

   private static final void getVehicle$lambda$5(Function1 block, Object value) {
      Intrinsics.checkNotNullParameter(block, "$tmp0");
      block.invoke(value);
   }

   private static final void getVehicle$lambda$6(Function1 block, Object value) {
      Intrinsics.checkNotNullParameter(block, "$tmp0");
      block.invoke(value);
   }

   private static final Single setVehicleActiveState$lambda$10$lambda$7(VehicleFleetRepository repository, String customerCode, int vehicleId, boolean active) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(customerCode, "$customerCode");
      return repository.api.setVehicleActiveStatus(customerCode, vehicleId, active);
   }

   private static final SingleSource setVehicleActiveState$lambda$10$lambda$8(Function1 block, Object value) {
      Intrinsics.checkNotNullParameter(block, "$tmp0");
      return (SingleSource)block.invoke(value);
   }

   private static final void setVehicleActiveState$lambda$10$lambda$9(Function1 block, Object value) {
      Intrinsics.checkNotNullParameter(block, "$tmp0");
      block.invoke(value);
   }

   private static final void setVehicleActiveState$lambda$10$lambda$9$lambda$12(VehicleFleetRepository repository) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      repository.onRequestDone();
   }

   private static final void setVehicleActiveState$lambda$14(Function1 block, Object value) {
      Intrinsics.checkNotNullParameter(block, "$tmp0");
      block.invoke(value);
   }

   private static final void setVehicleActiveState$lambda$15(Function1 block, Object value) {
      Intrinsics.checkNotNullParameter(block, "$tmp0");
      block.invoke(value);
   }

   /**
    * Fetches vehicle data for customerCode and vehicleId. On success, FleetUserLimitUpdater copies
    * the first item's limits onto its users before handleOnSuccess receives the data list. Unlike
    * setVehicleActiveState, this body is not passed through handleResponse.
    */
   public final void getVehicle(String customerCode, int vehicleId, Function1 handleOnSuccess) {
      Intrinsics.checkNotNullParameter(customerCode, "customerCode");
      Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
      // fromCallable defers the API call until subscription, so it runs on the io thread chosen by
      // subscribeOn rather than on the caller's thread.
      Single request = Single.fromCallable(() -> getVehicle$lambda$4$lambda$0(this, customerCode, vehicleId));
      Function1 identity = VehicleResponseIdentity.INSTANCE;
      Single response = request.flatMap(res -> getVehicle$lambda$4$lambda$1(identity, res)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Function1 showLoading = (Function1)(new Function1<Disposable, Unit>() {
         public final Unit invoke(Disposable subscription) {
            VehicleFleetRepository.this.onRetrieveStart(null);
            return Unit.INSTANCE;
         }
      });
      // doFinally is placed after observeOn, so onRequestDone runs on the main thread after the
      // success or error consumer has returned.
      Single tracked = response.doOnSubscribe(subscription -> getVehicle$lambda$4$lambda$2(showLoading, subscription)).doFinally(() -> getVehicle$lambda$4$lambda$3(this));
      FleetUserLimitUpdater limitUpdater = new FleetUserLimitUpdater(handleOnSuccess);
      Consumer onSuccess = body -> getVehicle$lambda$5(limitUpdater, body);
      Function1 errorHandler = (Function1)(new Function1<Throwable, Unit>() {
         public final Unit invoke(Throwable error) {
            VehicleFleetRepository.this.handleError(error);
            return Unit.INSTANCE;
         }
      });
      // Errors from the call, and from the flattened Single, reach handleError on the main thread.
      Disposable disposable = tracked.subscribe(onSuccess, error -> getVehicle$lambda$6(errorHandler, error));
      Intrinsics.checkNotNullExpressionValue(disposable, "fun getVehicle(customerC\u2026rieveError(error) }\n    }");
      this.setDisposable(disposable);
   }

   /**
    * Sends the new active flag for the vehicle. The response body goes to handleResponse together
    * with a ResponseCallback that, when run, passes the body to handleOnSuccess.
    */
   public final void setVehicleActiveState(String customerCode, int vehicleId, boolean active, Function1 handleOnSuccess) {
      Intrinsics.checkNotNullParameter(customerCode, "customerCode");
      Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
      Single request = Single.fromCallable(() -> setVehicleActiveState$lambda$10$lambda$7(this, customerCode, vehicleId, active));
      Function1 identity = ActiveStatusIdentity.INSTANCE;
      Single response = request.flatMap(res -> setVehicleActiveState$lambda$10$lambda$8(identity, res)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Function1 showLoading = (Function1)(new Function1<Disposable, Unit>() {
         public final Unit invoke(Disposable subscription) {
            VehicleFleetRepository.this.onRetrieveStart(null);
            return Unit.INSTANCE;
         }
      });
      Single tracked = response.doOnSubscribe(subscription -> setVehicleActiveState$lambda$10$lambda$9(showLoading, subscription)).doFinally(() -> setVehicleActiveState$lambda$10$lambda$9$lambda$12(this));
      Function1 responseHandler = (Function1)(new Function1<BaseResponseModel, Unit>() {
         public final Unit invoke(BaseResponseModel body) {
            VehicleFleetRepository repository = VehicleFleetRepository.this;
            Intrinsics.checkNotNullExpressionValue(body, "body");
            // ResponseCallback captures this exact body, so handleOnSuccess receives the same
            // object that handleResponse was given.
            repository.handleResponse(body, (kotlin.jvm.functions.Function0)(new ResponseCallback(handleOnSuccess, body)));
            return Unit.INSTANCE;
         }
      });
      Consumer onSuccess = body -> setVehicleActiveState$lambda$14(responseHandler, body);
      Function1 errorHandler = (Function1)(new Function1<Throwable, Unit>() {
         public final Unit invoke(Throwable error) {
            VehicleFleetRepository.this.handleError(error);
            return Unit.INSTANCE;
         }
      });
      Disposable disposable = tracked.subscribe(onSuccess, error -> setVehicleActiveState$lambda$15(errorHandler, error));
      Intrinsics.checkNotNullExpressionValue(disposable, "fun setVehicleActiveStat\u2026rieveError(error) }\n    }");
      this.setDisposable(disposable);
   }
}
