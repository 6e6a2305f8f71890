/*
 * Gson adapter that stores a Date as whole seconds since the Unix epoch and turns those seconds
 * back into a Date.
 */
package app.util.codec;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DateUnixTimeAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {
   @Override
   public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      Intrinsics.checkNotNullParameter(json, "json");
      Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
      // Seconds become milliseconds, so 1700000000 gives 1700000000000. Inputs above
      // Long.MAX_VALUE / 1000 wrap around when multiplied.
      return new Date(json.getAsLong() * 1000L);
   }

   @Override
   public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
      Intrinsics.checkNotNullParameter(src, "src");
      Intrinsics.checkNotNullParameter(typeOfSrc, "typeOfSrc");
      // Integer division truncates toward zero, so 1999 ms gives 1 and -1500 ms gives -1. Any
      // sub-second part is lost.
      return (JsonElement)(new JsonPrimitive(src.getTime() / (long)1000));
   }
}
