/*
 * Maps one geofence push button, renaming the JSON key "id" to buttonId. Unlike AppConnectButton,
 * it has no required fields and no textToCopy. It has the same four getters as
 * AppConnectNotificationButton but does not implement that interface.
 */
package com.valranix.appconnect.sdk.network.models;

import com.squareup.moshi.Json;

/**
 * A button of a geofence push.
 */
public final class GeofenceNotificationButtonContent {

    @Json(name = "id")
    private String buttonId;

    @Json(name = "text")
    private String text;

    @Json(name = "action")
    private String action;

    @Json(name = "actionURI")
    private String actionURI;

    public String getButtonId() {
        return buttonId;
    }

    public String getText() {
        return text;
    }

    public String getAction() {
        return action;
    }

    public String getActionURI() {
        return actionURI;
    }
}
