package viewmodel;

import android.content.SharedPreferences;

import api.ApiService;

import com.norsavio.mobilx.model.GetCompaniesResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseViewModel;

/**
 * View model of the company picker: loads the user's companies and keeps them in one list, whose
 * items also carry the selection flag the picker sets.
 */
public final class CompanySelectionViewModel extends BaseViewModel {
    private final ApiService api;
    private List<GetCompaniesResponse> companies = new ArrayList<>();

    public CompanySelectionViewModel(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
    }

    public final List<GetCompaniesResponse> getCompanies() {
        return companies;
    }

    /**
     * Calls Fleets/GetCompanies without a customer id (all companies of the user), stores the
     * result and passes it to handleOnSuccess; a null data list counts as empty.
     */
    public final void observeCompanies(Function1<? super List<GetCompaniesResponse>, Unit> handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        setDisposable(Single.defer(() -> api.getCompanies(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onRetrieveStart(null))
                .doFinally(() -> onRequestDone())
                .subscribe(response -> handleResponse((BaseResponseModel) response, () -> {
                    List<GetCompaniesResponse> data = (List<GetCompaniesResponse>) ((BaseResponseModel) response).getData();
                    companies = data == null ? new ArrayList<>() : new ArrayList<>(data);
                    handleOnSuccess.invoke(companies);
                    return Unit.INSTANCE;
                }), error -> handleError(error)));
    }
}
