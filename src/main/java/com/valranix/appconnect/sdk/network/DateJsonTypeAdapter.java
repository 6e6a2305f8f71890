/*
 * Maps Date values to and from JSON strings, leaving the text format entirely to
 * DateTimeUtil.parse and DateTimeUtil.format.
 */
package com.valranix.appconnect.sdk.network;

import com.valranix.appconnect.sdk.util.DateTimeUtil;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.Date;

final class DateJsonTypeAdapter extends JsonAdapter<Date> {

    @Override
    public final Date fromJson(JsonReader reader) throws IOException {
        String json = reader.nextString();

        return DateTimeUtil.parse(json);
    }

    @Override
    public final void toJson(JsonWriter writer, Date value) throws IOException {
        String date = DateTimeUtil.format(value);

        writer.value(date);
    }
}
