/*
 * Holds one action button of a push message. It can be decoded from JSON through Moshi key names,
 * built through the nested Builder, or rebuilt from a Parcel through CREATOR. PushNotification
 * unparcels its buttons list with this CREATOR, so writeToParcel and the Parcel constructor must
 * keep the same order: buttonId, text, action, actionURI.
 */
package com.valranix.appconnect.sdk.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

@SuppressWarnings({"unused", "WeakerAccess"})
public class PushNotificationButton implements AppConnectNotificationButton, Parcelable {
    @Json(name = "buttonId")
    private final String buttonId;
    @Json(name = "text")
    private final String text;
    @Json(name = "action")
    private final String action;
    @Json(name = "actionURI")
    private final String actionURI;

    public static final Creator<PushNotificationButton> CREATOR = new Creator<PushNotificationButton>() {
        @Override
        public PushNotificationButton createFromParcel(Parcel in) {
            return new PushNotificationButton(in);
        }

        @Override
        public PushNotificationButton[] newArray(int size) {
            return new PushNotificationButton[size];
        }
    };

    public PushNotificationButton(final PushNotificationButton.Builder builder) {
        this.buttonId = builder.buttonId;
        this.text = builder.text;
        this.action = builder.action;
        this.actionURI = builder.actionURI;
    }

    // The reading order must match writeToParcel exactly. All four values are strings, so a swap
    // would quietly exchange values such as text and action.
    protected PushNotificationButton(Parcel in) {
        buttonId = in.readString();
        text = in.readString();
        action = in.readString();
        actionURI = in.readString();
    }

    // No value is required; anything not set stays null in the built button.
    public static class Builder {
        private String buttonId, text, action, actionURI;

        public PushNotificationButton build() {
            return new PushNotificationButton(this);
        }

        public PushNotificationButton.Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public PushNotificationButton.Builder setActionURI(String actionURI) {
            this.actionURI = actionURI;
            return this;
        }

        public PushNotificationButton.Builder setButtonId(String buttonId) {
            this.buttonId = buttonId;
            return this;
        }

        public PushNotificationButton.Builder setText(String text) {
            this.text = text;
            return this;
        }
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getActionURI() {
        return actionURI;
    }

    @Override
    public String getButtonId() {
        return buttonId;
    }

    // Through the AppConnectNotificationButton interface, this text becomes the action label when
    // the notification is shown.
    @Override
    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buttonId);
        dest.writeString(text);
        dest.writeString(action);
        dest.writeString(actionURI);
    }
}
