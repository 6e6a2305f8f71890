package com.valranix.appconnect.sdk.network;

import com.valranix.appconnect.sdk.network.error.AppConnectError;
import com.squareup.moshi.Json;

/**
 * Common envelope for server responses: a success flag and an error that may be null. Moshi fills
 * the fields, and subclasses add the payload.
 */
@NullSafe
public abstract class BaseResponseModel {

    /**
     * Represents the success status of the response model with the given
     * Moshi annotation.
     */
    @Json(name = "success")
    private boolean success;

    /**
     * Represents the error status of the response model with the given
     * Moshi annotation.
     */
    @Json(name = "error")
    private AppConnectError error;

    protected BaseResponseModel() {
    }

    public AppConnectError getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

}
