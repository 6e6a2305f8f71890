/*
 * Decodes JSON numbers read into Object as Integer when they fit exactly and as BigDecimal
 * otherwise. Every other token, and all writing, is left to the wrapped adapter.
 */
package com.valranix.appconnect.sdk.network;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

final class IntegerOrDecimalJsonAdapter extends JsonAdapter<Object> {

    private final JsonAdapter<Object> delegateAdapter;

    IntegerOrDecimalJsonAdapter(JsonAdapter<Object> adapter) {
        delegateAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        if (reader.peek() != JsonReader.Token.NUMBER) {
            return delegateAdapter.fromJson(reader);
        }

        // 42 and 2.0 become Integer 2 and 42, while 2.5 and 3000000000 stay BigDecimal, because
        // intValueExact throws for a fractional part or overflow.
        BigDecimal number = new BigDecimal(reader.nextString());

        try {
            return number.intValueExact();
        } catch (ArithmeticException exception) {
            return number;
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        delegateAdapter.toJson(writer, value);
    }
}
