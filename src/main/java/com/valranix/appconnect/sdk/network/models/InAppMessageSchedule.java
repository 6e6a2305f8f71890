package com.valranix.appconnect.sdk.network.models;

import com.squareup.moshi.Json;

/**
 * When an in-app message stops being shown.
 */
public final class InAppMessageSchedule {

    @Json(name = "endDate")
    private String endDate;

    public String getEndDate() {
        return endDate;
    }
}
