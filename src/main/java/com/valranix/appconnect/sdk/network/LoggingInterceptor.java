/*
 * Sends HTTP traffic to a ConnectLog through OkHttp's HttpLoggingInterceptor. Most requests are
 * logged with their bodies, while multipart form-data requests are logged with headers only.
 */
package com.valranix.appconnect.sdk.network;

import com.valranix.appconnect.sdk.util.ConnectLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

final class LoggingInterceptor implements Interceptor {
    private final HttpLoggingInterceptor loggingInterceptor;
    private final HttpLoggingInterceptor headersLoggingInterceptor;

    LoggingInterceptor(final ConnectLog logger) {
        loggingInterceptor = new HttpLoggingInterceptor(logger);
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        headersLoggingInterceptor = new HttpLoggingInterceptor(logger);
        headersLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
    }

    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        final RequestBody requestBody = request.body();
        // Requests without a body, or whose body has no content type, fall through to full body
        // logging.
        if (requestBody != null && requestBody.contentType() != null) {
            final Interceptor interceptor;
            final String mimeType = requestBody.contentType().type();
            final String mimeSubtype = requestBody.contentType().subtype();

            // For "multipart/form-data; boundary=x" the type is multipart and the subtype is
            // form-data, so the body is kept out of the log, while "multipart/mixed" is still
            // logged in full.
            if ("multipart".equals(mimeType) && "form-data".equals(mimeSubtype)) {
                /* Multipart form-data requests are logged with headers only */
                interceptor = headersLoggingInterceptor;
                return interceptor.intercept(chain);
            }
        }
        return loggingInterceptor.intercept(chain);
    }
}
