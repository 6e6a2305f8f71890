/*
 * Carries a server error's id and message, read from the body keys errorId and errorMessage, and
 * prints both in toString.
 */
package com.valranix.appconnect.sdk.network.error;

import com.squareup.moshi.Json;

/**
 * An error the server reports in a response body.
 */
public final class AppConnectError {

    @Json(name = "errorId")
    private int errorId;

    @Json(name = "errorMessage")
    private String errorMessage;

    public AppConnectError(final int errorId, final String errorMessage) {
        this.errorId = errorId;
        this.errorMessage = errorMessage;
    }

    public int getErrorId() {
        return errorId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // For example, id 42 and message "bad token" print as AppConnectError{42, bad token}.
        return "AppConnectError{" + errorId + ", " + errorMessage + "}";
    }
}
