/*
 * Brings two kinds of failure into one object: one constructor takes a Throwable and the other a
 * Retrofit Response. The throwable path sets statusCode to -1 and leaves the body null. The
 * response path leaves the throwable null. ErrorType records which path was taken and, for a
 * throwable, whether it was an IOException.
 */
package com.valranix.appconnect.sdk.network.error;

import java.io.IOException;

import retrofit2.Response;

/**
 * A failed call: a transport failure (with its throwable) or an HTTP error status (with its body).
 */
public final class AppConnectRetrofitError {

    /**
     * The kind of failure.
     */
    public enum ErrorType {
        NETWORK("Network failure, the server could not be reached"),
        HTTP("The server answered with an error status"),
        UNEXPECTED("Unexpected failure");

        private final String description;

        ErrorType(final String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    private final Throwable throwable;

    private final int statusCode;

    private final String errorBody;

    private final ErrorType errorType;

    public AppConnectRetrofitError(final Throwable throwable) {
        this.throwable = throwable;
        // -1 marks that this failure has no HTTP status.
        this.statusCode = -1;
        this.errorBody = null;
        // A SocketTimeoutException is an IOException and gives NETWORK; any other throwable, such
        // as an IllegalStateException, gives UNEXPECTED.
        this.errorType = throwable instanceof IOException ? ErrorType.NETWORK : ErrorType.UNEXPECTED;
    }

    public AppConnectRetrofitError(final Response<?> response) {
        this.throwable = null;
        this.statusCode = response.code();
        String body = null;
        if (response.errorBody() != null) {
            try {
                // string() consumes the error body. If the read fails, the body stays null and
                // construction still completes.
                body = response.errorBody().string();
            } catch (IOException ignored) {
            }
        }
        this.errorBody = body;
        // Any Response passed in is typed HTTP, whatever its code.
        this.errorType = ErrorType.HTTP;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        // The throwable is appended only when there is one. For example, a 404 response without a
        // body prints AppConnectRetrofitError{HTTP, status=404, body=null}.
        return "AppConnectRetrofitError{" + errorType + ", status=" + statusCode + ", body=" + errorBody
                + (throwable == null ? "" : ", " + throwable) + "}";
    }
}
