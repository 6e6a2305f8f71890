package com.valranix.appconnect.sdk.notifications;

import android.content.Context;

import java.util.HashMap;

/**
 * Receives notifications whose action is handled by the app ("CUSTOM"), with their parameters.
 */
public interface OnCustomNotificationActionListener {

    void onCustomNotificationReceived(Context context, HashMap<String, String> parameters);
}
