/*
 * Loads vehicle brands, models and types through the API service and caches each list for later
 * reads. loadBrands, loadModels and loadTypes share one pipeline shape: fromCallable defers the
 * API call until subscription, an identity flatMap unwraps the returned Single, the work runs on
 * the IO scheduler, and results arrive on the Android main thread. Each load reports its start
 * through onRetrieveStart and its end through onRequestDone. On success it replaces its cached
 * list and passes the data to the caller's callback; failures go to handleError. Only loadModels
 * takes input.
 */
package app.vehicle;

import android.content.SharedPreferences;

import api.ApiService;

import com.norsavio.mobilx.model.GetVehicleBrandsResponse;
import com.norsavio.mobilx.model.GetVehicleModelResponse;
import com.norsavio.mobilx.model.GetVehicleModelsRequest;
import com.norsavio.mobilx.model.GetVehicleTypesResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.base.BaseViewModel;
import io.reactivex.schedulers.Schedulers;

public final class VehiclePresenter extends BaseViewModel {
   private final ApiService api;
   /**
    * Cached brand list, empty until loadBrands succeeds and then replaced as a whole by each
    * successful load, never merged.
    */
   private List<GetVehicleBrandsResponse> brands;
   /**
    * Cached models, replaced by each successful loadModels; a load for another brand overwrites
    * the previous brand's models.
    */
   private List<GetVehicleModelResponse> models;
   /**
    * Cached types, changed only by loadTypes or setTypes.
    */
   private List<GetVehicleTypesResponse> types;

   /**
    * Casts the identity function's result to SingleSource; a function returning any other type throws
    * ClassCastException here.
    */
   private static final SingleSource getBrands$lambda$0(Function1 $tmp0, Object value) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      return (SingleSource)$tmp0.invoke(value);
   }

   /**
    * Adapts Function1 to the RxJava Consumer that doOnSubscribe expects; it returns nothing
    * because Consumer has no result.
    */
   private static final void getBrands$lambda$1(Function1 $tmp0, Object value) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(value);
   }

   /**
    * doFinally action: onRequestDone runs after the success or error handler finishes, or when the
    * subscription is disposed.
    */
   private static final void getBrands$lambda$2(VehiclePresenter this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.onRequestDone();
   }

   /**
    * Called lazily by fromCallable on the IO scheduler; getVehicleBrands itself returns a Single,
    * which the flatMap then subscribes to.
    */
   private static final Single getBrands$lambda$3(VehiclePresenter this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      return this$0.api.getVehicleBrands(0);
   }

   /**
    * Success-consumer adapter for loadBrands, forwarding the response model to BrandsLoaded.
    */
   private static final void getBrands$lambda$4(Function1 $tmp0, Object value) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(value);
   }

   /**
    * Error-consumer adapter for loadBrands, forwarding the Throwable to BrandsFailed.
    */
   private static final void getBrands$lambda$5(Function1 $tmp0, Object value) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(value);
   }

   /**
    * Same unchecked cast as getBrands$lambda$0, used by the flatMap in loadModels;
    * getModels$lambda$7 to $11 mirror the brand adapters in the same order.
    */
   private static final SingleSource getModels$lambda$6(Function1 $tmp0, Object value) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      return (SingleSource)$tmp0.invoke(value);
   }

   private static final void getModels$lambda$7(Function1 $tmp0, Object value) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(value);
   }

   private static final void getModels$lambda$8(VehiclePresenter this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.onRequestDone();
   }

   /**
    * Reads brandId and id from the request only when the callable runs on the IO thread, so the
    * values are taken at that moment rather than when loadModels is called.
    */
   private static final Single getModels$lambda$9(VehiclePresenter this$0, GetVehicleModelsRequest $request) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($request, "$request");
      return this$0.api.getVehicleModels($request.getBrandId(), $request.getId());
   }

   private static final void getModels$lambda$10(Function1 $tmp0, Object value) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(value);
   }

   private static final void getModels$lambda$11(Function1 $tmp0, Object value) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(value);
   }

   /**
    * Same cast again, for the flatMap in loadTypes; getTypes$lambda$13 to $17 mirror
    * getBrands$lambda$1 to $5 in the same order.
    */
   private static final SingleSource getTypes$lambda$12(Function1 $tmp0, Object value) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      return (SingleSource)$tmp0.invoke(value);
   }

   private static final void getTypes$lambda$13(Function1 $tmp0, Object value) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(value);
   }

   private static final void getTypes$lambda$14(VehiclePresenter this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.onRequestDone();
   }

   private static final Single getTypes$lambda$15(VehiclePresenter this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      return this$0.api.getVehicleTypes(0);
   }

   private static final void getTypes$lambda$16(Function1 $tmp0, Object value) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(value);
   }

   private static final void getTypes$lambda$17(Function1 $tmp0, Object value) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(value);
   }

   public VehiclePresenter(ApiService api, SharedPreferences prefs, String controllerName) {
      super(api, prefs, controllerName);
      Intrinsics.checkNotNullParameter(api, "api");
      Intrinsics.checkNotNullParameter(prefs, "prefs");
      Intrinsics.checkNotNullParameter(controllerName, "controllerName");
      this.api = api;
      // Starting with empty lists means the getters return an empty list, not null, before any
      // load completes.
      this.brands = new ArrayList();
      this.models = new ArrayList();
      this.types = new ArrayList();
   }

   public final List<GetVehicleBrandsResponse> getBrands() {
      return this.brands;
   }

   public final void setBrands(List<GetVehicleBrandsResponse> brands) {
      Intrinsics.checkNotNullParameter(brands, "<set-?>");
      this.brands = brands;
   }

   public final void loadBrands(final Function1<List<GetVehicleBrandsResponse>, Unit> handleOnSuccess) {
      Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
      // Nothing is sent yet; the API call waits until subscribe() near the end of this method.
      Single res = Single.fromCallable(() -> getBrands$lambda$3(this));
      final BrandIdentity ident = BrandIdentity.INSTANCE;
      // flatMap through BrandIdentity turns the Single of a Single into a Single of the response;
      // subscribeOn moves that work to IO and observeOn delivers results on the main thread.
      res = res.flatMap(o -> getBrands$lambda$0(ident, o)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

      final class BrandsSubscribed extends Lambda implements Function1 {
         BrandsSubscribed() {
            super(1);
         }

         public final void invoke(Disposable disposable) {
            VehiclePresenter.this.onRetrieveStart(null);
         }

         @Override
         public Object invoke(Object o) {
            invoke((Disposable) o);
            return Unit.INSTANCE;
         }
      }
      final Function1 onSubscribe = new BrandsSubscribed();
      // doFinally sits after observeOn, so after a normal finish onRequestDone runs on the main
      // thread once the handlers have run, while onRetrieveStart fires at subscription, before the
      // request.
      res = res.doOnSubscribe(o -> getBrands$lambda$1(onSubscribe, o)).doFinally(() -> getBrands$lambda$2(this));

      final class BrandsLoaded extends Lambda implements Function1 {
         BrandsLoaded() {
            super(1);
         }

         public final void invoke(BaseResponseModel model) {
            // The cached list is replaced before the callback runs, so handleOnSuccess already
            // sees it through getBrands(); a null data field makes the null check in setBrands
            // throw and skips the callback.
            VehiclePresenter.this.setBrands((List)model.getData());
            handleOnSuccess.invoke((List) model.getData());
         }

         @Override
         public Object invoke(Object o) {
            invoke((BaseResponseModel) o);
            return Unit.INSTANCE;
         }
      }
      final Function1 onSuccess = new BrandsLoaded();
      Consumer successConsumer = o -> getBrands$lambda$4(onSuccess, o);

      final class BrandsFailed extends Lambda implements Function1 {
         @Override
         public Object invoke(Object o) {
            invoke((Throwable) o);
            return Unit.INSTANCE;
         }

         public final void invoke(Throwable error) {
            // Any error from the Single ends here, leaving the cached brands unchanged.
            VehiclePresenter.this.handleError(error);
         }

         BrandsFailed() {
            super(1);
         }
      }
      final Function1 onError = new BrandsFailed();
      // subscribe starts the pipeline immediately; loadBrands returns before the response arrives.
      Disposable disposable = res.subscribe(successConsumer, o -> getBrands$lambda$5(onError, o));
      Intrinsics.checkNotNullExpressionValue(disposable, "fun getVehicleBrands(han\u2026rieveError(error) }\n    }");
      // The subscription goes to the base class through setDisposable, as in the other two loads.
      this.setDisposable(disposable);
   }

   public final List<GetVehicleModelResponse> getModels() {
      return this.models;
   }

   public final void setModels(List<GetVehicleModelResponse> models) {
      Intrinsics.checkNotNullParameter(models, "<set-?>");
      this.models = models;
   }

   public final void loadModels(final GetVehicleModelsRequest request, final Function1<List<GetVehicleModelResponse>, Unit> handleOnSuccess) {
      Intrinsics.checkNotNullParameter(request, "request");
      Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
      // The lambda captures the request reference, not a copy; see getModels$lambda$9 for when its
      // fields are read.
      Single res = Single.fromCallable(() -> getModels$lambda$9(this, request));
      final ModelIdentity ident = ModelIdentity.INSTANCE;
      // Same unwrapping and threading as loadBrands, through ModelIdentity.
      res = res.flatMap(o -> getModels$lambda$6(ident, o)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

      final class ModelsSubscribed extends Lambda implements Function1 {
         ModelsSubscribed() {
            super(1);
         }

         public final void invoke(Disposable disposable) {
            VehiclePresenter.this.onRetrieveStart(null);
         }

         @Override
         public Object invoke(Object o) {
            invoke((Disposable) o);
            return Unit.INSTANCE;
         }
      }
      final Function1 onSubscribe = new ModelsSubscribed();
      res = res.doOnSubscribe(o -> getModels$lambda$7(onSubscribe, o)).doFinally(() -> getModels$lambda$8(this));

      final class ModelsLoaded extends Lambda implements Function1 {
         ModelsLoaded() {
            super(1);
         }

         public final void invoke(BaseResponseModel model) {
            // As with brands, models are stored before handleOnSuccess runs, so the callback can
            // read them through getModels().
            VehiclePresenter.this.setModels((List)model.getData());
            handleOnSuccess.invoke((List) model.getData());
         }

         @Override
         public Object invoke(Object o) {
            invoke((BaseResponseModel) o);
            return Unit.INSTANCE;
         }
      }
      final Function1 onSuccess = new ModelsLoaded();
      Consumer successConsumer = o -> getModels$lambda$10(onSuccess, o);

      final class ModelsFailed extends Lambda implements Function1 {
         @Override
         public Object invoke(Object o) {
            invoke((Throwable) o);
            return Unit.INSTANCE;
         }

         public final void invoke(Throwable error) {
            // Failures leave the previously cached models in place, so those models may still come
            // from an earlier brand request.
            VehiclePresenter.this.handleError(error);
         }

         ModelsFailed() {
            super(1);
         }
      }
      final Function1 onError = new ModelsFailed();
      // Starts the request at once; loadModels returns before the data arrives.
      Disposable disposable = res.subscribe(successConsumer, o -> getModels$lambda$11(onError, o));
      Intrinsics.checkNotNullExpressionValue(disposable, "fun getVehicleModels(req\u2026rieveError(error) }\n    }");
      this.setDisposable(disposable);
   }

   public final List<GetVehicleTypesResponse> getTypes() {
      return this.types;
   }

   public final void setTypes(List<GetVehicleTypesResponse> types) {
      Intrinsics.checkNotNullParameter(types, "<set-?>");
      this.types = types;
   }

   public final void loadTypes(final Function1<List<GetVehicleTypesResponse>, Unit> handleOnSuccess) {
      Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
      // Deferred call to getVehicleTypes; it runs only once subscribe() below is reached.
      Single res = Single.fromCallable(() -> getTypes$lambda$15(this));
      final TypeIdentity ident = TypeIdentity.INSTANCE;
      // Same unwrapping and threading, through TypeIdentity.
      res = res.flatMap(o -> getTypes$lambda$12(ident, o)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

      final class TypesSubscribed extends Lambda implements Function1 {
         TypesSubscribed() {
            super(1);
         }

         public final void invoke(Disposable disposable) {
            VehiclePresenter.this.onRetrieveStart(null);
         }

         @Override
         public Object invoke(Object o) {
            invoke((Disposable) o);
            return Unit.INSTANCE;
         }
      }
      final Function1 onSubscribe = new TypesSubscribed();
      res = res.doOnSubscribe(o -> getTypes$lambda$13(onSubscribe, o)).doFinally(() -> getTypes$lambda$14(this));

      final class TypesLoaded extends Lambda implements Function1 {
         TypesLoaded() {
            super(1);
         }

         public final void invoke(BaseResponseModel model) {
            // Types are stored first, then passed to handleOnSuccess; a null data field stops at
            // the null check in setTypes.
            VehiclePresenter.this.setTypes((List)model.getData());
            handleOnSuccess.invoke((List) model.getData());
         }

         @Override
         public Object invoke(Object o) {
            invoke((BaseResponseModel) o);
            return Unit.INSTANCE;
         }
      }
      final Function1 onSuccess = new TypesLoaded();
      Consumer successConsumer = o -> getTypes$lambda$16(onSuccess, o);

      final class TypesFailed extends Lambda implements Function1 {
         @Override
         public Object invoke(Object o) {
            invoke((Throwable) o);
            return Unit.INSTANCE;
         }

         public final void invoke(Throwable error) {
            // Errors leave the cached types as they were.
            VehiclePresenter.this.handleError(error);
         }

         TypesFailed() {
            super(1);
         }
      }
      final Function1 onError = new TypesFailed();
      // Subscribing here starts the request; the result arrives later on the main thread.
      Disposable disposable = res.subscribe(successConsumer, o -> getTypes$lambda$17(onError, o));
      Intrinsics.checkNotNullExpressionValue(disposable, "fun getVehicleTypes(hand\u2026rieveError(error) }\n    }");
      // Hands the subscription to the base class through setDisposable.
      this.setDisposable(disposable);
   }
}
