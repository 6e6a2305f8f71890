/*
 * Makes Moshi decode values typed as plain Object through IntegerOrDecimalJsonAdapter, so numbers
 * arrive as Integer or BigDecimal.
 */
package com.valranix.appconnect.sdk.network;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Used when parsing Object type in json response.
 */
final class ObjectJsonAdapterFactory implements JsonAdapter.Factory {

    @Override
    public final JsonAdapter<?> create(
            Type type,
            Set<? extends Annotation> annotations,
            Moshi moshi) {
        // Returning null tells Moshi to try other factories for every type except exactly Object.
        if (type != Object.class) {
            return null;
        }

        // nextAdapter skips this factory, so the wrapped delegate is the next Object adapter in
        // line and no self-recursion occurs.
        return new IntegerOrDecimalJsonAdapter(
                moshi.nextAdapter(this, Object.class, annotations)
        );
    }
}
