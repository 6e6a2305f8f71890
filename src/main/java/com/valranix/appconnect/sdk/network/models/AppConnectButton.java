/*
 * Maps one button of an in-app message. @NullSafe together with @RequiredField on buttonId and
 * action means that a received button must carry those two. text, actionURI and textToCopy may be
 * null. The public constructor lets code build a button directly, and once built its fields can
 * only be read.
 */
package com.valranix.appconnect.sdk.network.models;

import com.squareup.moshi.Json;
import com.valranix.appconnect.sdk.network.NullSafe;
import com.valranix.appconnect.sdk.network.RequiredField;

/**
 * A button of an in-app message: its action ("CLOSE", "URL", "DEEPLINK", "COPY" ...), target and
 * the text a copy action puts on the clipboard.
 */
@NullSafe
public final class AppConnectButton {

    /**
     * A received button without "buttonId" fails the required-field check.
     */
    @RequiredField
    @Json(name = "buttonId")
    private String buttonId;

    @Json(name = "text")
    private String text;

    /**
     * Also required, because the action string decides how the button is handled.
     */
    @RequiredField
    @Json(name = "action")
    private String action;

    @Json(name = "actionURI")
    private String actionURI;

    @Json(name = "textToCopy")
    private String textToCopy;

    public AppConnectButton(final String buttonId, final String text, final String action, final String actionURI,
                            final String textToCopy) {
        this.buttonId = buttonId;
        this.text = text;
        this.action = action;
        this.actionURI = actionURI;
        this.textToCopy = textToCopy;
    }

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

    public String getTextToCopy() {
        return textToCopy;
    }
}
