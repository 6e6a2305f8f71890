/*
 * Holds the device record. osType and resolution are fixed at construction. deviceId, pushToken
 * and languageCode have setters and can change on the same instance.
 */
package com.valranix.appconnect.sdk.network.models;

import com.squareup.moshi.Json;
import com.valranix.appconnect.sdk.util.device.Resolution;

/**
 * The device as the SDK knows it: id, push token, OS, language and display size.
 */
public final class Device {

    @Json(name = "deviceId")
    private String deviceId;

    @Json(name = "pushToken")
    private String pushToken;

    /**
     * Final, set once by the constructor.
     */
    @Json(name = "osType")
    private final String osType;

    @Json(name = "languageCode")
    private String languageCode;

    /**
     * Final like osType, so the display size recorded at construction never changes on this
     * instance.
     */
    @Json(name = "resolution")
    private final Resolution resolution;

    public Device(final String deviceId, final String pushToken, final String osType, final String languageCode,
                  final Resolution resolution) {
        this.deviceId = deviceId;
        this.pushToken = pushToken;
        this.osType = osType;
        this.languageCode = languageCode;
        this.resolution = resolution;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Replaces the id on this instance, so every holder of a reference sees the new value.
     */
    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPushToken() {
        return pushToken;
    }

    /**
     * The token can be replaced after construction, and it may be null.
     */
    public void setPushToken(final String pushToken) {
        this.pushToken = pushToken;
    }

    public String getOsType() {
        return osType;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(final String languageCode) {
        this.languageCode = languageCode;
    }

    public Resolution getResolution() {
        return resolution;
    }
}
