package com.valranix.appconnect.sdk.util;

import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

/**
 * Notification ids: the same push and schedule give the same id; without them the time is used.
 */
public final class NotificationIdUtil {

    private NotificationIdUtil() {
    }

    public static int generateNotificationId(final String pushId,
                                             final String scheduleId,
                                             final CurrentTimeProvider timeProvider) {
        if (pushId == null && scheduleId == null) {
            return (int) (timeProvider.getTimeInMillis() % Integer.MAX_VALUE);
        }
        return (String.valueOf(pushId) + ":" + scheduleId).hashCode() & 0x7fffffff;
    }
}
