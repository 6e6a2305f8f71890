/*
 * Maps an ActionBasedJobInfo to its notification id; any other type throws ClassCastException.
 */
package com.valranix.appconnect.sdk.actionbased;

import com.valranix.appconnect.sdk.util.Converter;

final class NotificationIdConverter implements Converter {

    @Override
    public Object convert(final Object o) {
        return ((ActionBasedJobInfo) o).getNotificationId();
    }
}
