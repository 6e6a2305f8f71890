package app.presenter;

import android.content.SharedPreferences;

import com.norsavio.mobilx.model.GetWelcomeCampaignResponse;

import api.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.base.BaseViewModel;

/**
 * View model of the driver dashboard: the base loading and error state, and the welcome campaign
 * shown to fleet managers.
 */
public final class DashboardPresenter extends BaseViewModel {
   private final ApiService api;

   public DashboardPresenter(ApiService api, SharedPreferences prefs, String controllerName) {
      super(api, prefs, controllerName);
      this.api = api;
   }

   /** Campaign/GetWelcomeCampaign; a successful answer's data goes to the callback, a failure to handleResponse/handleError. */
   public final void fetchWelcomeCampaign(Function1<? super GetWelcomeCampaignResponse, Unit> handleOnSuccess) {
      addDisposable(api.getWelcomeCampaign()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(d -> onRetrieveStart(null))
            .doFinally(this::onRequestDone)
            .subscribe(body -> handleResponse(body, () -> {
               if (body.getData() != null) handleOnSuccess.invoke(body.getData());
               return Unit.INSTANCE;
            }), this::handleError));
   }
}
