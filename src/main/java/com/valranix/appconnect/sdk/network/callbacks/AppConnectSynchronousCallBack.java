/*
 * Runs a Retrofit call on the current thread through the parent's routing and keeps whichever
 * outcome arrives in fields. The caller reads these fields after execute() returns.
 */
package com.valranix.appconnect.sdk.network.callbacks;

import com.valranix.appconnect.sdk.network.BaseResponseModel;
import com.valranix.appconnect.sdk.network.error.AppConnectError;
import com.valranix.appconnect.sdk.network.error.AppConnectRetrofitError;
import com.valranix.appconnect.sdk.util.Logger;
import retrofit2.Call;

public class AppConnectSynchronousCallBack<T extends BaseResponseModel>
        extends AppConnectCallBack<T> {

    /**
     * Retrofit lets a Call execute only once, so a second execute() throws inside the try block
     * and is recorded as a retrofit error.
     */
    private final Call<T> call;
    private T response;
    private AppConnectRetrofitError retrofitError;
    private AppConnectError appConnectError;
    private boolean success;

    public AppConnectSynchronousCallBack(final Call<T> call, final Logger logger) {
        super(logger);
        this.call = call;
    }

    @Override
    protected void onResponse(T response) {
        this.response = response;
        // Only bodies with isSuccess true reach here, so success ends true; on either error path
        // it stays false.
        success = response.isSuccess();
       
    }

    @Override
    protected void onErrorResponse(AppConnectRetrofitError appConnectError) {
        this.retrofitError = appConnectError;
     
    }

    @Override
    protected void onErrorResponse(AppConnectError appConnectError) {

        this.appConnectError = appConnectError;
    }

    public void execute() {
        try {
            // Any Throwable thrown by execute() or by the routing handlers, including converter
            // IOExceptions, goes through onFailure into retrofitError.
            onResponse(call, call.execute());
        } catch (Throwable e) {
            onFailure(call, e);
        }
    }

    /**
     * Null unless the call succeeded, so check isSuccess() or the error getters first.
     */
    public T getResponse() {
        return response;
    }

    public AppConnectRetrofitError getRetrofitError() {
        return retrofitError;
    }

    public AppConnectError getAppConnectError() {
        return appConnectError;
    }

    public boolean isSuccess() {
        return success;
    }
}
