/*
 * Maps a stored InputStreamRecord to its file name; any other input fails with a
 * ClassCastException.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.network.callbacks.InputStreamRecord;
import com.valranix.appconnect.sdk.util.Converter;

final class FileNameConverter implements Converter {
    @Override
    public final Object convert(final Object unit) {
        return ((InputStreamRecord)unit).getFileName();
    }
}
