package com.valranix.appconnect.sdk.apm;

import com.squareup.moshi.Json;

/**
 * One network performance measurement.
 */
public final class APMRecord {

    @Json(name = "url")
    private final String url;

    @Json(name = "method")
    private final String method;

    @Json(name = "statusCode")
    private final int statusCode;

    @Json(name = "duration")
    private final long duration;

    private transient Long recordPK;

    public APMRecord(final String url, final String method, final int statusCode, final long duration) {
        this.url = url;
        this.method = method;
        this.statusCode = statusCode;
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public long getDuration() {
        return duration;
    }

    public Long getRecordPK() {
        return recordPK;
    }

    public void setRecordPK(final Long recordPK) {
        this.recordPK = recordPK;
    }
}
