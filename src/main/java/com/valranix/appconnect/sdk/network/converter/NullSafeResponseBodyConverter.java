/*
 * Wraps another response-body converter and runs NullSafetyChecker on the model it parsed. A
 * required field left null fails the conversion with an IOException that carries the checker's
 * message.
 */
package com.valranix.appconnect.sdk.network.converter;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;

final class NullSafeResponseBodyConverter<O> implements Converter<ResponseBody, O> {

    private final Converter<ResponseBody, O> delegate;

    NullSafeResponseBodyConverter(final Converter<ResponseBody, O> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final O convert(ResponseBody value) throws IOException {
        final O model = delegate.convert(value);

        // A null model from the delegate is returned as is, without a check.
        if (model != null) {
            final NullSafetyCheckerResult checkResult = NullSafetyChecker.checkObjectFieldRequirements(model);

            if (!checkResult.isValid()) {
                throw new IOException(checkResult.getMessage());
            }
        }

        return model;
    }
}
