/*
 * Loads a customer's company through the API service and keeps the first returned entry for
 * callers. loadCompany builds an RxJava Single that calls getCompanies on an IO thread, unwraps
 * the inner Single through Identity, reports start and finish through onRetrieveStart and
 * onRequestDone, and delivers the result on the Android main thread. On success the first list
 * element is stored with setCompany and handleOnSuccess runs; an empty list or any failure goes to
 * handleError instead. getCompany may only be read after a successful load, since it throws while
 * the field is unset.
 */
package app.company2;

import android.content.SharedPreferences;

import com.norsavio.mobilx.model.GetCompaniesResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import api.ApiService;

import kotlin.Unit;

import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.base.BaseViewModel;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

public final class CompanyPresenter extends BaseViewModel {
   /**
    * Null until the first successful load; although the field is public, reading it through
    * getCompany() throws rather than returning null.
    */
   public GetCompaniesResponse company;
   private final ApiService api;

   /**
    * Runs inside fromCallable, so getCompanies is called only once the Single is subscribed, on
    * the IO scheduler; its result is itself a Single, unwrapped later by flatMap.
    */
   private static final Single getCompany$lambda$0(CompanyPresenter this$0, int customerId) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      return this$0.api.getCompanies(customerId);
   }

   /**
    * Casts the function's result to SingleSource; a function returning any other type throws
    * ClassCastException here.
    */
   private static final SingleSource getCompany$lambda$2(Function1 $tmp0, Object value) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      return (SingleSource)$tmp0.invoke(value);
   }

   /**
    * Adapts a Kotlin Function1 to the RxJava Consumer that doOnSubscribe needs;
    * getCompany$lambda$5 and getCompany$lambda$6 have the same shape for the success and error
    * consumers.
    */
   private static final void getCompany$lambda$3(Function1 $tmp0, Object value) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(value);
   }

   /**
    * Used as the doFinally action, so onRequestDone runs once, after the success or error handler
    * has returned, or on disposal.
    */
   private static final void getCompany$lambda$4(CompanyPresenter this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.onRequestDone();
   }

   private static final void getCompany$lambda$5(Function1 $tmp0, Object value) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(value);
   }

   private static final void getCompany$lambda$6(Function1 $tmp0, Object value) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(value);
   }

   public CompanyPresenter(ApiService api, SharedPreferences prefs, String controllerName) {
      super(api, prefs, controllerName);
      Intrinsics.checkNotNullParameter(api, "api");
      Intrinsics.checkNotNullParameter(prefs, "prefs");
      Intrinsics.checkNotNullParameter(controllerName, "controllerName");
      this.api = api;
   }

   public final GetCompaniesResponse getCompany() {
      GetCompaniesResponse company = this.company;
      if(company != null) {
         return company;
      } else {
         // Kotlin helper that throws UninitializedPropertyAccessException, so the following return
         // null is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("company");
         return null;
      }
   }

   public final void setCompany(GetCompaniesResponse company) {
      Intrinsics.checkNotNullParameter(company, "<set-?>");
      this.company = company;
   }

   public final void loadCompany(int customerId, final Function0 handleOnSuccess) {
      Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
      // fromCallable yields a Single whose value is the API's own Single, that is, a Single of a
      // Single.
      Single res = Single.fromCallable(() -> getCompany$lambda$0(this, customerId));
      final Identity ident = Identity.INSTANCE;
      // flatMap with Identity subscribes to that inner Single so downstream sees the response
      // model directly; subscribeOn puts the call on the IO scheduler and observeOn moves the
      // callbacks to the main thread.
      res = res.flatMap(o -> getCompany$lambda$2(ident, o)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

      final class CompanySubscribed extends Lambda implements Function1 {
         CompanySubscribed() {
            super(1);
         }

         public final void invoke(Disposable disposable) {
            CompanyPresenter.this.onRetrieveStart(null);
         }

         @Override
         public Object invoke(Object o) {
            invoke((Disposable) o);
            return Unit.INSTANCE;
         }
      }
      final Function1 onSubscribe = new CompanySubscribed();
      res = res.doOnSubscribe(o -> getCompany$lambda$3(onSubscribe, o)).doFinally(() -> getCompany$lambda$4(this));

      final class CompanyLoaded extends Lambda implements Function1 {
         CompanyLoaded() {
            super(1);
         }

         public final void invoke(BaseResponseModel model) {
            // Only element 0 is kept: with two companies in the list, the second is ignored.
            GetCompaniesResponse first = (GetCompaniesResponse)CollectionsKt.firstOrNull((List)model.getData());
            if(first == null) {
               // An empty list counts as a failure: company keeps its previous value and
               // handleOnSuccess is not called.
               CompanyPresenter.this.handleError(new NoSuchElementException("List is empty."));
               return;
            }
            CompanyPresenter.this.setCompany(first);
            // Runs after setCompany, so handleOnSuccess already sees the new company through
            // getCompany().
            handleOnSuccess.invoke();
         }

         @Override
         public Object invoke(Object o) {
            invoke((BaseResponseModel) o);
            return Unit.INSTANCE;
         }
      }
      final Function1 onSuccess = new CompanyLoaded();
      Consumer successConsumer = o -> getCompany$lambda$5(onSuccess, o);

      final class CompanyFailed extends Lambda implements Function1 {
         @Override
         public Object invoke(Object o) {
            invoke((Throwable) o);
            return Unit.INSTANCE;
         }

         public final void invoke(Throwable error) {
            CompanyPresenter.this.handleError(error);
         }

         CompanyFailed() {
            super(1);
         }
      }
      final Function1 onError = new CompanyFailed();
      Disposable disposable = res.subscribe(successConsumer, o -> getCompany$lambda$6(onError, o));
      Intrinsics.checkNotNullExpressionValue(disposable, "fun getCompany(customerI\u2026ieveError(error) })\n    }");
      // Hands the live subscription to the base class through setDisposable.
      this.setDisposable(disposable);
   }
}
