/*
 * Maps an ActionBasedMessage to its push id; other types throw ClassCastException.
 */
package com.valranix.appconnect.sdk.actionbased;

import com.valranix.appconnect.sdk.util.Converter;

final class PushIdConverter implements Converter {

    @Override
    public Object convert(final Object o) {
        return ((ActionBasedMessage) o).getPushId();
    }
}
