package com.valranix.appconnect.sdk.network.converter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Wrapper implementation that is used when building the Retrofit client.
 * This class takes a {@link Converter.Factory} as a delegate and runs {@link NullSafetyChecker}
 * on every non-null result of the delegate's request and response body converters.
 *
 * An invalid check result is thrown as an {@link java.io.IOException}.
 */
public final class NullSafeRetrofitConverterFactoryWrapper extends Converter.Factory {

    private final Converter.Factory delegate;

    private NullSafeRetrofitConverterFactoryWrapper(final Converter.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type,
                                             final Annotation[] parameterAnnotations,
                                             final Annotation[] methodAnnotations,
                                             final Retrofit retrofit) {
        // The check runs on the RequestBody the delegate produced, not on the model passed into
        // the call.
        return new NullSafeRequestBodyConverter<>(
                delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        );
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type,
                                              final Annotation[] annotations,
                                              final Retrofit retrofit) {
        // Models are checked after the delegate parses them. A failed check is thrown as an
        // IOException, so it reaches the callback's onFailure like a network error.
        return new NullSafeResponseBodyConverter<>(
                delegate.responseBodyConverter(type, annotations, retrofit)
        );
    }

    /**
     * The constructor is private, so this is the only entry point, and a null delegate fails here
     * rather than on the first conversion.
     */
    public static NullSafeRetrofitConverterFactoryWrapper create(final Converter.Factory delegate) {
        if (delegate == null) {
            throw new NullPointerException("Converter Factory must be non null");
        }

        return new NullSafeRetrofitConverterFactoryWrapper(delegate);
    }
}
