/*
 * Gson adapter that writes a byte array as a single Base64 string and reads it back. Flag 2 is
 * Android's Base64.NO_WRAP, so the encoded text contains no line breaks.
 */
package app.util.codec;

import android.util.Base64;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class ByteArrayBase64Adapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {
   @Override
   public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      Intrinsics.checkNotNullParameter(json, "json");
      Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
      // getAsString fails on a JSON element that is not a primitive, and text that is not valid
      // Base64 makes decode throw IllegalArgumentException.
      byte[] bytes = Base64.decode(json.getAsString(), 2);
      Intrinsics.checkNotNullExpressionValue(bytes, "decode(json.asString, Base64.NO_WRAP)");
      return bytes;
   }

   @Override
   public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
      Intrinsics.checkNotNullParameter(src, "src");
      Intrinsics.checkNotNullParameter(typeOfSrc, "typeOfSrc");
      // For example, bytes 1, 2, 3 become "AQID", and an empty array becomes an empty string.
      return (JsonElement)(new JsonPrimitive(Base64.encodeToString(src, 2)));
   }
}
