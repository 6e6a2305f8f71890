package app.company2;

import android.content.SharedPreferences;

import com.norsavio.mobilx.model.GetCompaniesResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import app.api.ApiService;

import fh.Unit;

import java.util.List;

import jg.e_2;
import jg.f_2;

import lg.AndroidSchedulers;

import mg.Disposable;

import og.Consumer;

import qh.Function0;
import qh.Function1;

import rh.Intrinsics;
import rh.Lambda;

import ui.base.BaseViewModel;

/**
 * Loads one company for a customer and keeps it in company, where the success callback can read
 * it.
 */
public final class CompanyPresenter extends BaseViewModel {
   public GetCompaniesResponse company;
   private final ApiService api;

   private static final e_2 getCompany$lambda$0(CompanyPresenter this$0, int customerId) {
      Intrinsics.g(this$0, "this$0");
      return this$0.api.getCompanies(customerId);
   }

   /**
    * Casts the function's result to f_2; a function returning any other type throws
    * ClassCastException here.
    */
   private static final f_2 getCompany$lambda$2(Function1 $tmp0, Object value) {
      Intrinsics.g($tmp0, "$tmp0");
      return (f_2)$tmp0.invoke(value);
   }

   private static final void getCompany$lambda$3(Function1 $tmp0, Object value) {
      Intrinsics.g($tmp0, "$tmp0");
      $tmp0.invoke(value);
   }

   private static final void getCompany$lambda$4(CompanyPresenter this$0) {
      Intrinsics.g(this$0, "this$0");
      this$0.onRequestDone();
   }

   private static final void getCompany$lambda$5(Function1 $tmp0, Object value) {
      Intrinsics.g($tmp0, "$tmp0");
      $tmp0.invoke(value);
   }

   private static final void getCompany$lambda$6(Function1 $tmp0, Object value) {
      Intrinsics.g($tmp0, "$tmp0");
      $tmp0.invoke(value);
   }

   public CompanyPresenter(ApiService api, SharedPreferences prefs, String controllerName) {
      Intrinsics.g(api, "api");
      Intrinsics.g(prefs, "prefs");
      Intrinsics.g(controllerName, "controllerName");
      super(api, prefs, controllerName);
      this.api = api;
   }

   /**
    * Returns the stored company only when one is set; before setCompany or a successful load the
    * field is null and the other branch runs.
    */
   public final GetCompaniesResponse getCompany2() {
      GetCompaniesResponse company = this.company;
      if(company != null) {
         return company;
      } else {
         Intrinsics.x("company");
         return null;
      }
   }

   public final void setCompany(GetCompaniesResponse company) {
      Intrinsics.g(company, "<set-?>");
      this.company = company;
   }

   public final void loadCompany(int customerId, final Function0 handleOnSuccess) {
      Intrinsics.g(handleOnSuccess, "handleOnSuccess");
      // The api call sits inside the lambda, so it runs only when that lambda is invoked, not
      // while the chain is built.
      e_2 res = e_2.u(() -> getCompany$lambda$0(this, customerId));
      final Identity ident = Identity.INSTANCE;
      res = res.i(o -> getCompany$lambda$2(ident, o)).H(ah.a_2.a()).z(AndroidSchedulers.a());

      final class CompanySubscribed extends Lambda implements Function1 {
         CompanySubscribed() {
            super(1);
         }

         public final void invoke(Disposable disposable) {
            BaseViewModel.onRequestStart$default(CompanyPresenter.this, null, 1, null);
         }

         @Override
         public Object invoke(Object o) {
            invoke((Disposable) o);
            return Unit.a;
         }
      }
      final Function1 onSubscribe = new CompanySubscribed();
      // The subscribe callback reports onRequestStart and the second lambda reports onRequestDone;
      // keep both so every start has a matching done.
      res = res.m(o -> getCompany$lambda$3(onSubscribe, o)).n(() -> getCompany$lambda$4(this));

      final class CompanyLoaded extends Lambda implements Function1 {
         CompanyLoaded() {
            super(1);
         }

         public final void invoke(BaseResponseModel model) {
            // getData() is cast to List, so a non-list payload throws ClassCastException before
            // the handler runs.
            CompanyPresenter.this.setCompany((GetCompaniesResponse)gh.n_2.I((List)model.getData()));
            // Runs after setCompany, so handleOnSuccess already sees the new company through
            // getCompany2().
            handleOnSuccess.invoke();
         }

         @Override
         public Object invoke(Object o) {
            invoke((BaseResponseModel) o);
            return Unit.a;
         }
      }
      final Function1 onSuccess = new CompanyLoaded();
      Consumer successConsumer = o -> getCompany$lambda$5(onSuccess, o);

      final class CompanyFailed extends Lambda implements Function1 {
         @Override
         public Object invoke(Object o) {
            invoke((Throwable) o);
            return Unit.a;
         }

         public final void invoke(Throwable error) {
            // The failure path only reports the error; handleOnSuccess is not called and company
            // keeps its previous value.
            CompanyPresenter.this.retrieveError(error);
         }

         CompanyFailed() {
            super(1);
         }
      }
      final Function1 onError = new CompanyFailed();
      Disposable disposable = res.E(successConsumer, o -> getCompany$lambda$6(onError, o));
      Intrinsics.f(disposable, "fun getCompany(customerI\u2026ieveError(error) })\n    }");
      // Each load hands its own subscription handle to the base view model.
      this.setDisposable(disposable);
   }
}
