package com.valranix.appconnect.sdk.util;

/**
 * Converts a value of one type into another.
 */
public interface Converter<I, O> {

    O convert(I input);
}
