/*
 * Filters a record list down to the records inside the retention window and keeps their order.
 * Only Event records can be removed.
 */
package com.valranix.appconnect.sdk.core.event.retentionpolicy;

import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.util.DateTimeUtil;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps the events created within the retention period (milliseconds); records without a
 * readable creation date are kept.
 */
public final class TimeBasedRetentionPolicy<T> implements RetentionPolicy<T> {

    /**
     * Being an int, the period is capped at 2147483647 ms, about 24.8 days; a value of 0 or less
     * keeps every record.
     */
    private final int retentionMillis;

    private final CurrentTimeProvider timeProvider;

    public TimeBasedRetentionPolicy(final int retentionMillis, final CurrentTimeProvider timeProvider) {
        this.retentionMillis = retentionMillis;
        this.timeProvider = timeProvider;
    }

    @Override
    public List<T> getRetention(final List<T> records) {
        final List<T> retained = new ArrayList<>();
        // A null list gives an empty list, not null.
        if (records == null) {
            return retained;
        }
        // Example: with now at 1000000 and retention at 600000, oldest is 400000; an event created
        // at 399999 is dropped and one created at 400000 is kept.
        final long oldest = timeProvider.getTimeInMillis() - retentionMillis;
        for (T record : records) {
            if (record instanceof Event) {
                final Date created = DateTimeUtil.parse(((Event) record).getClientCreationDate());
                if (created != null && retentionMillis > 0 && created.getTime() < oldest) {
                    continue;
                }
            }
            retained.add(record);
        }
        return retained;
    }
}
