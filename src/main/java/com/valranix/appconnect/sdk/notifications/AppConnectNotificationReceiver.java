/*
 * Handles each notification broadcast by making a new NotificationIntentHandler and passing it the
 * received intent. The handler gets the shared application context provider and one static system
 * time provider, which is created when the class loads and used for every broadcast.
 */
package com.valranix.appconnect.sdk.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;
import com.valranix.appconnect.sdk.util.time.SystemCurrentTimeProvider;

/**
 * Receives notification broadcasts and passes each received intent to a {@link NotificationIntentHandler}.
 */
public class AppConnectNotificationReceiver extends BroadcastReceiver {
    private static final CurrentTimeProvider timeProvider = SystemCurrentTimeProvider.newInstance();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        new NotificationIntentHandler(ApplicationContextProvider.getInstance(),
                timeProvider).handleIntent(intent);
    }
}
