/*
 * Reads and writes BigDecimal values so decimal precision survives JSON, keeping a JSON null as
 * null.
 */
package com.valranix.appconnect.sdk.network;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

class BigDecimalJsonTypeAdapter extends JsonAdapter<BigDecimal> {

    @Override
    public BigDecimal fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
            return null;
        }
        try {
            // nextString accepts both a number token and a quoted string, so 1.50 and "1.50" both
            // keep their scale; bad text becomes JsonDataException.
            return new BigDecimal(reader.nextString());
        } catch (NumberFormatException e) {
            throw new JsonDataException(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, BigDecimal value) throws IOException {
        writer.value(value);
    }
}
