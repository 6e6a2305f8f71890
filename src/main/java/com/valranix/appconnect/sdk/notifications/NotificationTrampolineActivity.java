package com.valranix.appconnect.sdk.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;
import com.valranix.appconnect.sdk.util.time.SystemCurrentTimeProvider;

/**
 * An {@link Activity} that passes the target intent of a tapped notification
 * to a {@link NotificationIntentHandler} and finishes.
 */
public final class NotificationTrampolineActivity extends Activity {
    // The logger
    private static final ConnectLog log = new ConnectLog(NotificationTrampolineActivity.class.getSimpleName());
    // The time provider instance
    private static final CurrentTimeProvider timeProvider = SystemCurrentTimeProvider.newInstance();
    // The key for trampoline intent
    public static final String KEY_TRAMPOLINE_TARGET = "46bbd30f5c51326ee12e51973350948b4bba5bd0";

    /**
     * Every path ends in finish() and no content view is set, so the activity never stays on
     * screen.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Android requires super.onCreate to be called first; skipping it throws at runtime.
        super.onCreate(savedInstanceState);
        // Get the target intent if exist
        final Intent targetIntent = getIntent().getParcelableExtra(KEY_TRAMPOLINE_TARGET);
        // If there is no associated intent, do nothing and finish the activity
        if (targetIntent == null) {
            // Without the extra there is nothing to handle, so the launch is logged and dropped.
            log.error("Trampoline target intent is null, skipping");
            finish();
            return;
        }
        // Handle the target intent
        new NotificationIntentHandler(ApplicationContextProvider.getInstance(), timeProvider).handleIntent(targetIntent);
        // No longer needed, we are done
        finish();
    }
}
