/*
 * Passes SMS User Consent broadcasts from Google Play services to one listener. Status 0 hands
 * over the consent intent, and status 15 reports a timeout.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import kotlin.jvm.internal.Intrinsics;
public final class SmsReceiver extends BroadcastReceiver {

    private SmsListener listener;

    public interface SmsListener {
        void onConsentIntent(Intent consentIntent);

        void onTimeout();
    }

    /**
     * Must be set before a matching broadcast arrives, because onReceive checks the listener with
     * checkNotNull and throws a NullPointerException while it is null.
     */
    public final void setListener(SmsListener smsListener) {
        this.listener = smsListener;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Broadcasts with other actions are ignored. For this action, the extras and the status
        // must be present, or checkNotNull throws.
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Intrinsics.checkNotNull(extras);
            Object obj = extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
            Intrinsics.checkNotNull(obj);
            Status status = (Status) obj;
            int statusCode = status.getStatusCode();
            // Status codes other than 0 and 15 are dropped without notifying the listener.
            if (statusCode != 0) {
                if (statusCode == 15) {
                    SmsListener smsListener = this.listener;
                    Intrinsics.checkNotNull(smsListener);
                    smsListener.onTimeout();
                }
            } else {
                Intent intent2 = (Intent) extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT");
                SmsListener smsListener2 = this.listener;
                Intrinsics.checkNotNull(smsListener2);
                smsListener2.onConsentIntent(intent2);
            }
        }
    }
}
