package com.norsavio.mobilx;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valranix.appconnect.sdk.extensions.mobileservices.google.AppConnectFCMListenerService;
import com.valranix.appconnect.sdk.extensions.mobileservices.google.AppConnectFCMReceiverHelper;

/**
 * The app's push service: the SDK shows and stores its pushes, and the main screen hears of each
 * one it took (its bell's badge is counted again).
 */
public final class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (AppConnectFCMReceiverHelper.onMessageReceived(this, remoteMessage.getData())) {
            sendBroadcast(new Intent("otobilim.notification.new").setPackage(getPackageName()));
        }
    }

    @Override
    public void onNewToken(String token) {
        // the SDK's service hands the token to every instance (as its receiver helper uses it for messages)
        new AppConnectFCMListenerService().onNewToken(token);
    }
}
