package com.valranix.appconnect.sdk.actionbased;

import com.squareup.moshi.Json;

/**
 * When an action-based push may be shown. The one-letter getters keep the names the SDK calls
 * them by.
 */
public final class ActionBasedScheduleModel {

    @Json(name = "scheduledDate")
    private String scheduledDate;

    @Json(name = "endDate")
    private String endDate;

    @Json(name = "ignoreEndDate")
    private boolean endDateIgnored;

    @Json(name = "startTime")
    private String startTime;

    @Json(name = "endTime")
    private String endTime;

    @Json(name = "deliveryTime")
    private String deliveryTime;

    @Json(name = "delay")
    private long delay;

    @Json(name = "maxSendCount")
    private Integer maxSendCount;

    @Json(name = "minWaitDuration")
    private long minWaitDuration;

    @Json(name = "immediately")
    private boolean immediately;

    public String getScheduledDate() {
        return scheduledDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isEndDateIgnored() {
        return endDateIgnored;
    }

    /**
     * End of the daily delivery window, "HH:mm".
     */
    public String a() {
        return endTime;
    }

    /**
     * Start of the daily delivery window, "HH:mm".
     */
    public String b() {
        return startTime;
    }

    /**
     * Time of day to deliver at, "HH:mm", or null.
     */
    public String c() {
        return deliveryTime;
    }

    /**
     * Delay in milliseconds after the trigger event.
     */
    public long d() {
        return delay;
    }

    /**
     * How many times the push may be shown; null for no limit.
     */
    public Integer e() {
        return maxSendCount;
    }

    /**
     * Minimum time in milliseconds between two displays.
     */
    public long f() {
        return minWaitDuration;
    }

    /**
     * True when the push is shown right after the trigger event.
     */
    public boolean i() {
        return immediately;
    }
}
