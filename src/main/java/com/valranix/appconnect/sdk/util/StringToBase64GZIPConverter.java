/*
 * Shrinks text into one ASCII line: the UTF-8 bytes are gzipped, then Base64-encoded without line
 * breaks.
 */
package com.valranix.appconnect.sdk.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * Gzips the text and encodes the result in Base64 (no line wraps); null on failure.
 */
public final class StringToBase64GZIPConverter implements Converter<String, String> {

    @Override
    public String convert(final String input) {
        if (input == null) {
            return null;
        }
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the gzip stream when the try block ends writes its trailer, so the buffer is
        // read only after the block.
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(input.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }
}
