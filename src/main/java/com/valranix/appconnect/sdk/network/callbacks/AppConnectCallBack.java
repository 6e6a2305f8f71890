/*
 * Adapts Retrofit's asynchronous callback into three outcomes for subclasses. Transport failures,
 * non-2xx responses and empty bodies become an AppConnectRetrofitError. A body whose isSuccess is
 * false is passed on with the backend's error. Only a successful body reaches onResponse(T), and
 * each outcome is logged before the subclass hook runs.
 */
package com.valranix.appconnect.sdk.network.callbacks;

import com.valranix.appconnect.sdk.network.BaseResponseModel;
import com.valranix.appconnect.sdk.network.error.AppConnectError;
import com.valranix.appconnect.sdk.network.error.AppConnectRetrofitError;
import com.valranix.appconnect.sdk.util.Logger;
import retrofit2.Call;
import com.valranix.appconnect.sdk.util.Callback;
import retrofit2.Response;

/**
 * {@link Callback} Implementation for Connect. Callback response handler.
 *
 * @param <T> response model type.
 */
public abstract class AppConnectCallBack<T extends BaseResponseModel>
        implements retrofit2.Callback<T> {

    private final Logger logger;

    public AppConnectCallBack(final Logger logger) {
        this.logger = logger;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        logger.error("Retrofit Network Error throwable ", t);

        onErrorResponse(new AppConnectRetrofitError(t));
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // The null body is checked before any body() access below, so those later dereferences
        // cannot hit null; a 2xx response with no body still counts as a network error.
        if (response.body()==null || ! response.isSuccessful()) {
            final AppConnectRetrofitError error = new AppConnectRetrofitError(response);
            logger.error("Network response failed. Unable to reach Connect Backend. SSL or internet connection may cause this.", error);
            onErrorResponse(error);
            return;
        }

        // Here the HTTP exchange itself succeeded, and the model's own isSuccess flag separates
        // errors reported by the backend from usable data.
        if ( ! response.body().isSuccess()) {
            logger.error("Network response failed. An error occurred while execute request on Connect backend. isSuccess=false. Backend error: ", response.body().getError());
            onErrorResponse(response.body().getError());
            return;
        }

        onResponse(response.body());
    }

    protected abstract void onResponse(final T response);

    protected abstract void onErrorResponse(final AppConnectError appConnectError);

    protected abstract void onErrorResponse(final AppConnectRetrofitError appConnectError);
}
