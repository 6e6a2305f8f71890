/*
 * Turns each byte into two lower-case hex digits, high nibble first, so the output is always twice
 * as long as the input.
 */
package com.valranix.appconnect.sdk.util;

/**
 * Lower-case hexadecimal text of bytes.
 */
public final class HexEncoder implements Encoder {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    @Override
    public String encode(final byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        final char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask after the shift drops the sign bits that >> copies in for negative bytes.
            // The byte -1 (0xff) therefore gives index 15 twice and writes ff.
            chars[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = DIGITS[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
