/*
 * Decides when an action based message may be shown and which localized content it uses.
 * computeDelay turns the message's schedule into a delay in milliseconds from now: it is set first
 * from the delivery settings and then pushed forward into the daily delivery window. It returns
 * Long.MIN_VALUE when a fixed delivery time has already passed today. isClashingWithExisting and
 * hasReachedMaxSendCount judge a planned display against the jobs already recorded for the
 * message, and calendarAtTime parses the "HH:mm" strings used by both the delivery time and the
 * window.
 */
package com.valranix.appconnect.sdk.actionbased;

import com.valranix.appconnect.sdk.internal.LogMessageBuilder;
import com.valranix.appconnect.sdk.util.ConnectTaggedLog;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Computes scheduling details and localized content for {@link ActionBasedMessage}s.
 */

final class ActionBasedScheduler {

    private final Logger logger;

    ActionBasedScheduler(final ConnectTaggedLog log) {
        this.logger = log;
    }

    /**
     * Returns true when plannedTime falls strictly inside the interval after any earlier job,
     * whose length is the value from f(); with a job at 1,000 and f() of 500, 1,200 clashes while
     * 1,000 and 1,500 do not.
     */
    static boolean isClashingWithExisting(final ActionBasedScheduler self, final ActionBasedMessage message,
                                          final List<ActionBasedJobInfo> sentJobs, final long plannedTime) {

        final ActionBasedScheduleModel schedule = message.getScheduleModel();
        final long minWaitDuration = schedule.f();

        for (ActionBasedJobInfo sent : sentJobs) {
            final long sentTime = sent.getScheduledDisplayTimeInMillis();
            if (sentTime < plannedTime && plannedTime < (sentTime + minWaitDuration)) {
                self.logger.debug("Push message clashing with existing message." +
                        " Skipping plannedTime:" + plannedTime + " minWaitDuration:" + minWaitDuration);
                return true;
            }
        }
        return false;
    }

    static boolean hasReachedMaxSendCount(final ActionBasedScheduler self, final ActionBasedMessage message,
                                          final List<ActionBasedJobInfo> sentJobs) {

        final ActionBasedScheduleModel schedule = message.getScheduleModel();

        final Integer maxSendCount = schedule.e();
        // A null from e() means no limit; otherwise the number of recorded jobs is compared, so
        // with a limit of 3, two jobs return false and three or more return true.
        if (maxSendCount == null || sentJobs.size() < maxSendCount) {
            return false;
        }

        self.logger.debug(LogMessageBuilder.create("The action based push (id:")
                .append(message.getPushId())
                .append(") is displayed ")
                .append(sentJobs.size())
                .append(" times and reached maxSendCount.")
                .toString());
        return true;
    }

    /**
     * Returns a calendar on the same day as referenceTime, in the default time zone, with hour and
     * minute taken from time and seconds and milliseconds cleared. It returns null when time is
     * null, is not exactly five characters long, or holds non-numeric digits.
     */
    static Calendar calendarAtTime(final long referenceTime, final String time, final Logger logger) {
        final Calendar result = Calendar.getInstance();
        try {
            result.setTimeInMillis(referenceTime);
            if (time == null || time.length() != "HH:mm".length()) {
                return null;
            }
            // Characters 0-1 give the hour and 3-4 the minute; the separator at index 2 is not
            // checked, so "09:30" and "09.30" both give 9:30, while "9:30" is rejected by length.
            final int startHour = Integer.parseInt(time.substring(0, 2));
            final int startMinute = Integer.parseInt(time.substring(3, 5));

            result.set(Calendar.HOUR_OF_DAY, startHour);
            result.set(Calendar.MINUTE, startMinute);
            result.set(Calendar.SECOND, 0);
            result.set(Calendar.MILLISECOND, 0);
            return result;
        } catch (NumberFormatException e) {
            logger.error("Could not parse hour and date", e);
            return null;
        }
    }

    /**
     * Fetches the notification content for the given locale.
     * If there is no localized content for the given locale, then the content
     * for the default locale will be returned.
     *
     * @return Localized content of the notification.
     *
     * @see ActionBasedMessage#getDefaultLanguage()
     */
    final ActionBasedNotificationContent getLocalizedContent(final ActionBasedMessage message, final String locale) {
        Map<String, ActionBasedNotificationContent> localizedContentMap = message.getContentMap();

        // Lookup is by exact key, so a locale string must equal a content map key to be used;
        // otherwise the default language's content is tried.
        ActionBasedNotificationContent localizedContent = localizedContentMap.get(locale);
        if (localizedContent != null) {
            return localizedContent;
        }
        ActionBasedNotificationContent defaultLanguageContent =
                localizedContentMap.get(message.getDefaultLanguage());
        if (defaultLanguageContent != null) {
            return defaultLanguageContent;
        }

        logger.error("Unable to find localized notification. Either " + locale +
                " or " + message.getDefaultLanguage() + " is not found");
        return null;
    }

    /**
     * Delay starts at 0 when i() is true; otherwise it comes from the time string in c() when that
     * is present, or from d() when c() is null.
     */
    final long computeDelay(final CurrentTimeProvider currentTimeProvider,
                            final ActionBasedMessage message) {

        final ActionBasedScheduleModel schedule = message.getScheduleModel();

        // Compute delay due to "immediately"
        long delay = 0;
        if (!schedule.i()) {
            String deliveryTime = schedule.c();
            if (deliveryTime == null) {
                delay = schedule.d();
            } else {
                Calendar deliveryCalendar = calendarAtTime(currentTimeProvider.getTimeInMillis(),
                        deliveryTime, logger);
                if (deliveryCalendar != null) {
                    // The delivery time is placed on today's date, so a time already past gives a
                    // negative delay and the push is rejected with the Long.MIN_VALUE sentinel.
                    delay = deliveryCalendar.getTime().getTime() - currentTimeProvider.getTimeInMillis();
                    if (delay < 0) {
                        logger.debug("Delivery time is before current time." +
                                " Push will be ignored.");
                        return Long.MIN_VALUE;
                    }
                } else {
                    // An unparsable delivery time leaves delay at 0, so the push is treated as
                    // immediate.
                    logger.debug(LogMessageBuilder.create("Unable to parse delivery time for action based push." +
                            " setting as immediately id=")
                            .append(message.getPushId())
                            .toString());
                }
            }
        }
        // The window is checked against the moment the push would otherwise fire, not against now;
        // if either end of the window fails to parse, no window is applied.
        long scheduledTime = currentTimeProvider.getTimeInMillis() + delay;
        String startTime = schedule.b();
        String endTime = schedule.a();

        // calendar to store scheduled trigger time
        Calendar scheduleCalendar = Calendar.getInstance();
        scheduleCalendar.setTimeInMillis(scheduledTime);

        // calendar to store start of delivery window
        Calendar startTimeCalendar = calendarAtTime(scheduledTime, startTime, logger);
        // calendar to store end of delivery window
        Calendar endTimeCalendar = calendarAtTime(scheduledTime, endTime, logger);

        // If both ends of the delivery window are defined then
        if (startTimeCalendar != null && endTimeCalendar != null) {
            // Times as HHmm values for comparison
            final int scheduleTime = (100 * scheduleCalendar.get(Calendar.HOUR_OF_DAY)) + scheduleCalendar.get(Calendar.MINUTE);
            // Hours and minutes are compared as HHmm integers, so 09:05 becomes 905 and 17:30
            // becomes 1730; dates are ignored.
            final int startWindowTime = (100 * startTimeCalendar.get(Calendar.HOUR_OF_DAY)) + startTimeCalendar.get(Calendar.MINUTE);
            final int endWindowTime = (100 * endTimeCalendar.get(Calendar.HOUR_OF_DAY)) + endTimeCalendar.get(Calendar.MINUTE);

            // If the scheduled time is before the delivery window then
            if (scheduleTime < startWindowTime) {
                // Delay to reach delivery window's start time.
                delay += startTimeCalendar.getTime().getTime() - scheduledTime;
                // If the scheduled time is after the delivery window then
            } else if (scheduleTime > endWindowTime) {
                // Delay to reach delivery window's start time for the day + 1.
                startTimeCalendar.add(Calendar.DAY_OF_YEAR, 1);
                // With a 09:00-17:00 window, a scheduled time of 07:30 adds 1.5 hours to reach
                // 09:00 the same day, 18:00 adds 15 hours to reach 09:00 the next day, and any
                // time from 09:00 through 17:00 adds nothing.
                delay += startTimeCalendar.getTime().getTime() - scheduledTime;
            }
        }
        return delay;
    }
}
