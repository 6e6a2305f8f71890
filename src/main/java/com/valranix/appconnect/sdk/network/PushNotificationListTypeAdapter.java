/*
 * Handles a list of push notification buttons stored as a JSON string whose text holds a JSON
 * array. Reading parses that inner text, and writing serializes the list and emits it as a string
 * value.
 */
package com.valranix.appconnect.sdk.network;

import com.valranix.appconnect.sdk.network.models.PushNotificationButton;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;

class PushNotificationListTypeAdapter extends JsonAdapter<List<PushNotificationButton>> {

    private Moshi listAdapter;

    private ParameterizedType listType;

    @Override
    @SuppressWarnings("unchecked")
    public List<PushNotificationButton> fromJson(JsonReader reader) throws IOException {
        // Set up lazily on first use in either direction, with a plain Moshi that has none of the
        // custom adapters registered.
        if (listAdapter == null) {
            listType = Types.newParameterizedType(List.class, PushNotificationButton.class);
            listAdapter = new Moshi.Builder().build();
        }
        // The outer value must be a string token, for example "[{...}]", whose contents are then
        // parsed as the list.
        return (List<PushNotificationButton>) listAdapter
                .adapter(listType)
                .fromJson(reader.nextString());
    }

    @Override
    public void toJson(JsonWriter writer, List<PushNotificationButton> value) throws IOException {
        if (listAdapter == null) {
            listType = Types.newParameterizedType(List.class, PushNotificationButton.class);
            listAdapter = new Moshi.Builder().build();
        }
        // The list is encoded to text first and written as one string, so the output nests escaped
        // JSON inside a string.
        writer.value(
                listAdapter
                        .adapter(listType)
                        .toJson(value)
        );
    }
}
