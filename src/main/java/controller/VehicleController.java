package controller;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import com.norsavio.mobilx.model.GetVehicleModelsRequest;
import com.norsavio.mobilx.model.UpdateVehicleRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

import jg.e_2;
import jg.f_2;

import qh.a_2;
import qh.l_2;

import rh.n_2;

/**
 * Holds the last fetched brand, model and type lists; each fetch stores its data here before
 * handing the same data to the caller.
 */
public final class VehicleController extends BaseViewModel {
    private final ApiService api;
    private List brands;
    private List models;
    private List types;

    public VehicleController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        n_2.g(api, "api");
        n_2.g(prefs, "prefs");
        n_2.g(controllerName, "controllerName");
        this.api = api;
        // The lists start empty rather than null, so the getters can be read before any fetch
        // finishes.
        this.brands = new ArrayList<>();
        this.models = new ArrayList<>();
        this.types = new ArrayList<>();
    }

    /**
     * Returns the stored list itself, not a copy, so caller changes show up here.
     */
    public final List getBrands() {
        return brands;
    }

    public final List getModels() {
        return models;
    }

    public final List getTypes() {
        return types;
    }

    /**
     * Replaces the reference; the earlier list is neither cleared nor merged.
     */
    public final void setBrands(List brands) {
        n_2.g(brands, "<set-?>");
        this.brands = brands;
    }

    public final void setModels(List models) {
        n_2.g(models, "<set-?>");
        this.models = models;
    }

    public final void setTypes(List types) {
        n_2.g(types, "<set-?>");
        this.types = types;
    }

    /**
     * The response goes to handleResponse with the caller's callback wrapped; nothing is stored on
     * this controller.
     */
    public final void updateVehicle(int vehicleId, UpdateVehicleRequest request, a_2 handleOnSuccess) {
        n_2.g(request, "request");
        n_2.g(handleOnSuccess, "handleOnSuccess");
        addDisposable(e_2.u(() -> api.updateVehicle(vehicleId, request)).i(res -> (f_2) UpdateResultMapper.INSTANCE.invoke(res)).H(ah.a_2.a()).z(lg.a_2.a())
                // startLoading is called with its default argument
                .m(disposable -> BaseViewModel.startLoading$default(this, null, 1, null))
                .n(() -> onRequestDone()).E(res -> {
                    BaseResponseModel body = (BaseResponseModel) res;
                    handleResponse(body, new UpdateSuccessCallback(handleOnSuccess));
                }, res -> {
                    Throwable error = (Throwable) res;
                    // This error path never calls handleOnSuccess.
                    retrieveError(error);
                }));
    }

    public final void confirmVehicle(int vehicleId, a_2 handleOnSuccess) {
        n_2.g(handleOnSuccess, "handleOnSuccess");
        addDisposable(e_2.u(() -> api.confirmVehicle(vehicleId)).i(res -> (f_2) ConfirmResultMapper.INSTANCE.invoke(res)).H(ah.a_2.a()).z(lg.a_2.a())
                .m(disposable -> BaseViewModel.startLoading$default(this, null, 1, null))
                .n(() -> onRequestDone()).E(res -> {
                    BaseResponseModel body = (BaseResponseModel) res;
                    handleResponse(body, new ConfirmSuccessCallback(handleOnSuccess));
                }, res -> {
                    Throwable error = (Throwable) res;
                    retrieveError(error);
                }));
    }

    public final void getVehicleBrands(l_2 handleOnSuccess) {
        n_2.g(handleOnSuccess, "handleOnSuccess");
        addDisposable(e_2.u(() -> api.getVehicleBrands(0)).i(res -> (f_2) BrandsResultMapper.INSTANCE.invoke(res)).H(ah.a_2.a()).z(lg.a_2.a())
                .m(disposable -> BaseViewModel.startLoading$default(this, null, 1, null))
                .n(() -> onRequestDone()).E(res -> {
                    BaseResponseModel body = (BaseResponseModel) res;
                    // Stored before the callback runs, so a callback reading getBrands sees the
                    // new list. Data that is not a List fails this cast, and the callback does not
                    // run.
                    setBrands((List) body.getData());
                    handleOnSuccess.invoke(body.getData());
                }, res -> {
                    Throwable error = (Throwable) res;
                    retrieveError(error);
                }));
    }

    public final void getVehicleModels(GetVehicleModelsRequest request, l_2 handleOnSuccess) {
        addDisposable(e_2.u(() -> api.getVehicleModels(request.getBrandId(), request.getId())).i(res -> (f_2) ModelsResultMapper.INSTANCE.invoke(res)).H(ah.a_2.a()).z(lg.a_2.a())
                .m(disposable -> BaseViewModel.startLoading$default(this, null, 1, null))
                .n(() -> onRequestDone()).E(res -> {
                    BaseResponseModel body = (BaseResponseModel) res;
                    // Replaces models from any earlier request, so only the latest brand's models
                    // remain.
                    setModels((List) body.getData());
                    handleOnSuccess.invoke(body.getData());
                }, res -> {
                    Throwable error = (Throwable) res;
                    retrieveError(error);
                }));
    }

    public final void getVehicleTypes(l_2 handleOnSuccess) {
        n_2.g(handleOnSuccess, "handleOnSuccess");
        addDisposable(e_2.u(() -> api.getVehicleTypes(0)).i(res -> (f_2) TypesResultMapper.INSTANCE.invoke(res)).H(ah.a_2.a()).z(lg.a_2.a())
                .m(disposable -> BaseViewModel.startLoading$default(this, null, 1, null))
                .n(() -> onRequestDone()).E(res -> {
                    BaseResponseModel body = (BaseResponseModel) res;
                    // Same order as for brands: store first, then notify the caller.
                    setTypes((List) body.getData());
                    handleOnSuccess.invoke(body.getData());
                }, res -> {
                    Throwable error = (Throwable) res;
                    retrieveError(error);
                }));
    }
}
