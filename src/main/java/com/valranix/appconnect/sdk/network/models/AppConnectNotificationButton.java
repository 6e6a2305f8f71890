/*
 * Exposes a notification button through four getters and, as a Parcelable, lets it travel in an
 * Intent or a Bundle.
 */
package com.valranix.appconnect.sdk.network.models;

import android.os.Parcelable;

/**
 * A button of a notification.
 */
public interface AppConnectNotificationButton extends Parcelable {

    String getAction();

    String getActionURI();

    String getButtonId();

    String getText();
}
