/*
 * Wraps another request-body converter and checks its non-null output with NullSafetyChecker. If
 * the checker finds a required field set to null, it throws an IOException carrying the checker's
 * message. A null result from the delegate is returned unchecked.
 */
package com.valranix.appconnect.sdk.network.converter;

import okhttp3.RequestBody;

import retrofit2.Converter;

import java.io.IOException;

final class NullSafeRequestBodyConverter<O> implements Converter<O, RequestBody> {

    private final Converter<O, RequestBody> delegate;

    NullSafeRequestBodyConverter(final Converter<O, RequestBody> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final RequestBody convert(O model) throws IOException {
        // The delegate converts first, and the check only sees the body it produced.
        final RequestBody requestBody = delegate.convert(model);

        if (requestBody != null) {
            final NullSafetyCheckerResult checkResult = NullSafetyChecker.checkObjectFieldRequirements(requestBody);

            if (!checkResult.isValid()) {
                throw new IOException(checkResult.getMessage());
            }
        }

        return requestBody;
    }
}
