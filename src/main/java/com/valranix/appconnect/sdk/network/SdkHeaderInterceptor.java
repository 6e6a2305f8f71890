/*
 * Adds the SDK key, SDK version and platform headers to each outgoing request, plus a framework
 * header when one is configured.
 */
package com.valranix.appconnect.sdk.network;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class SdkHeaderInterceptor implements Interceptor {

    private final String sdkKey;
    private final String appVersion;
    private final String framework;

    SdkHeaderInterceptor(final String sdkKey, final String appVersion, final String framework) {
        this.appVersion = appVersion;
        this.sdkKey = sdkKey;
        this.framework = framework;
    }

    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        // addHeader appends rather than replaces, so a request that already carries one of these
        // headers sends both values.
        final Request.Builder builder = originalRequest
                .newBuilder()
                .addHeader("x-appconnect-sdk-key", sdkKey)
                .addHeader("x-appconnect-sdk-version", appVersion)
                .addHeader("x-appconnect-platform", "ANDROID");

        // TextUtils.isEmpty is true for null and "", so the framework header is only sent when it
        // has text.
        if (!TextUtils.isEmpty(framework)) {
            builder.addHeader("x-appconnect-framework", framework);
        }

        final Request request = builder.build();

        return chain.proceed(request);
    }
}
