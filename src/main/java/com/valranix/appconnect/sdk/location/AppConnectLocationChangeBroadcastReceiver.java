/*
 * Builds the PendingIntent that location updates are delivered through and receives those
 * broadcasts. Each broadcast carrying the expected action is passed to the location manager.
 */
package com.valranix.appconnect.sdk.location;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.util.BuildInfoProviderImpl;
import com.valranix.appconnect.sdk.util.ConnectLog;

public class AppConnectLocationChangeBroadcastReceiver extends BroadcastReceiver {

    public static PendingIntent newIntent() {
        final Intent intent = new Intent(
                ApplicationContextProvider.getInstance().getContext(),
                AppConnectLocationChangeBroadcastReceiver.class);
        // The action tags the intent so that onReceive can reject broadcasts that did not come
        // from this PendingIntent.
        intent.setAction("AppConnect.Location.PROCESS_UPDATES");

        return PendingIntent.getBroadcast(
                ApplicationContextProvider.getInstance().getContext(),
                0, intent,
                new BuildInfoProviderImpl().isAtLeastApi31() ?
                        PendingIntent.FLAG_UPDATE_CURRENT
                                | PendingIntent.FLAG_MUTABLE :
                        PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null) {
            return;
        }

        // A null action is replaced with the text null only so it can appear in the log message.
        final String action = intent.getAction() == null ? "null" : intent.getAction();

        if (!"AppConnect.Location.PROCESS_UPDATES".equals(action)) {
            new ConnectLog("LocationChangeBroadcastReceiver").error(
                    "Location change intent action invalid, intent action is " + action);
            return;
        }

        AppConnectLocationManager.getInstance().onLocationBroadcast(intent);
    }
}
