package vehicle2;

import android.content.SharedPreferences;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import app.api.ApiService;

import fh.v_2;

import java.util.ArrayList;
import java.util.List;

import jg.e_2;
import jg.f_2;

import mg.b_2;

import og.c_2;

import qh.a_2;
import qh.l_2;

import rh.o_2;

import ui.base.BaseViewModel;

/**
 * View model that loads the user's vehicles and keeps the last successful result in vehicles.
 */
public final class VehicleController extends BaseViewModel {
   private final ApiService api;
   private List vehicles;

   public VehicleController(ApiService api, SharedPreferences prefs, String controllerName) {
      super(api, prefs, controllerName);
      this.api = api;
      // Starts as an empty list, so getVehicles never returns null before the first load.
      this.vehicles = new ArrayList<>();
   }

   private static final void acceptItem(l_2 callback, Object value) {
      callback.invoke(value);
   }

   private static final e_2 requestVehicles(VehicleController controller) {
      return controller.api.getUserVehicles();
   }

   private static final f_2 mapResult(l_2 mapper, Object value) {
      return (f_2) mapper.invoke(value);
   }

   private static final void acceptResult(l_2 callback, Object value) {
      callback.invoke(value);
   }

   private static final void onRequestFinished(VehicleController controller) {
      controller.onRequestDone();
   }

   private static final void acceptResponse(l_2 callback, Object value) {
      callback.invoke(value);
   }

   public final List getVehicles() {
      return this.vehicles;
   }

   public final void setVehicles(List vehicles) {
      this.vehicles = vehicles;
   }

   /**
    * On success replaces vehicles and then calls handleOnSuccess; on failure passes the error to
    * handleError and leaves vehicles as it was.
    */
   public final void loadUserVehicles(a_2 handleOnSuccess) {
      VehicleController controller = this;
      // The api call sits inside the lambda, so it is made only when the chain runs the lambda,
      // not while the chain is built.
      e_2 source = e_2.u(() -> requestVehicles(controller));
      l_2 mapper = ResponseIdentity.instance;
      e_2 scheduled = source.i(value -> mapResult(mapper, value)).H(ah.a_2.a()).z(lg.a_2.a());
      final class SubscribeHandler extends o_2 implements l_2 {
         SubscribeHandler() {
            super(1);
         }

         public final void onSubscribe(b_2 disposable) {
            BaseViewModel.showLoading$default(VehicleController.this, null, 1, null);
         }

         @Override
         public Object invoke(Object value) {
            this.onSubscribe((b_2) value);
            return v_2.a;
         }
      }
      l_2 subscribeHandler = new SubscribeHandler();
      e_2 tracked = scheduled.m(value -> acceptResult(subscribeHandler, value)).n(() -> onRequestFinished(controller));
      final class SuccessHandler extends o_2 implements l_2 {
         SuccessHandler() {
            super(1);
         }

         public final void onSuccess(BaseResponseModel body) {
            // The data is cast to List without checks, and null data makes vehicles null. This
            // path does not go through handleResponse, unlike the payment requests.
            VehicleController.this.setVehicles((List) body.getData());
            handleOnSuccess.invoke();
         }

         @Override
         public Object invoke(Object value) {
            this.onSuccess((BaseResponseModel) value);
            return v_2.a;
         }
      }
      l_2 successHandler = new SuccessHandler();
      c_2 successConsumer = value -> acceptResponse(successHandler, value);
      final class ErrorHandler extends o_2 implements l_2 {
         ErrorHandler() {
            super(1);
         }

         public final void onError(Throwable error) {
            VehicleController.this.handleError(error);
         }

         @Override
         public Object invoke(Object value) {
            this.onError((Throwable) value);
            return v_2.a;
         }
      }
      l_2 errorHandler = new ErrorHandler();
      b_2 disposable = tracked.E(successConsumer, value -> acceptItem(errorHandler, value));
      // This request's subscription handle is handed to setDisposable, like every request on the
      // base view model.
      this.setDisposable(disposable);
   }
}
