/*
 * Tracks one session. The id and the start time are fixed when the session is created. The stop
 * time starts out null and is set later through setStopDateTime.
 */
package com.valranix.appconnect.sdk.network.models;

import com.squareup.moshi.Json;

/**
 * A client session: its id and start and stop times (ISO-8601).
 */
public final class ClientSession {

    @Json(name = "sessionId")
    private final String sessionId;

    @Json(name = "startDateTime")
    private final String startDateTime;

    /**
     * The only field that is not final, because it is the only one written after construction.
     */
    @Json(name = "stopDateTime")
    private String stopDateTime;

    public ClientSession(final String sessionId, final String startDateTime) {
        this.sessionId = sessionId;
        this.startDateTime = startDateTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getStopDateTime() {
        return stopDateTime;
    }

    /**
     * The value is stored as given, so it should be an ISO-8601 string like the start time.
     */
    public void setStopDateTime(final String stopDateTime) {
        this.stopDateTime = stopDateTime;
    }
}
