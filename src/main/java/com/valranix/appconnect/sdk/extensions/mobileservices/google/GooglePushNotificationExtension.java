/*
 * Implements AppConnect's push extension on Firebase Cloud Messaging: it toggles token
 * auto-initialisation and fetches the registration token asynchronously. getPushToken attaches
 * completion, failure and cancel listeners to the token task. An AtomicBoolean lets only the first
 * listener act, so each request completes its callback once, with either the token or null.
 */
package com.valranix.appconnect.sdk.extensions.mobileservices.google;

import android.content.Context;

import com.valranix.appconnect.sdk.mobileservices.protocol.MobileServiceExtension;
import com.valranix.appconnect.sdk.mobileservices.protocol.PushNotificationExtension;
import com.valranix.appconnect.sdk.util.Callback;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

class GooglePushNotificationExtension extends MobileServiceExtension
        implements PushNotificationExtension {

    /**
     * One background thread shared by all token requests. The completion and failure listeners run
     * on it, while the cancel listener is registered without an executor.
     */
    private final Executor callbackExecutor = Executors.newSingleThreadExecutor();

    /**
     * getResult throws when the task failed or has not completed; that is caught and turned into a
     * null token instead of propagating to the listener.
     */
    private static void handleTaskResult(Callback<String> callback,
                                         Task<String> task) {
        try {
            callback.onComplete(
                    task.getResult());
        } catch (IllegalStateException | RuntimeExecutionException e) {
            callback.onComplete(null);
        }
    }

    /**
     * A failed task also triggers the completion listener; only the first listener to run for a
     * request completes the callback.
     */
    private static void handleTaskException(Callback<String> callback,
                                            Exception e) {
        callback.onComplete(null);
    }

    private static void completeWithNull(Callback<String> callback) {
        callback.onComplete(null);
    }

    GooglePushNotificationExtension(Context context) {
        super(context);
    }

    @Override
    public boolean disableAutoInit() {
        FirebaseMessaging.getInstance()
                .setAutoInitEnabled(false);
        return true;
    }

    @Override
    public boolean enableAutoInit() {
        FirebaseMessaging.getInstance()
                .setAutoInitEnabled(true);
        return true;
    }

    @Override
    public String getPushProvider() {
        return "FCM";
    }

    @Override
    public void getPushToken(Callback<String> callback) {
        try {
            // A new guard is created for each request, so concurrent token requests each complete
            // their own callback exactly once.
            AtomicBoolean done = new AtomicBoolean(false);
            FirebaseMessaging
                    .getInstance()
                    .getToken()
                    .addOnCompleteListener(callbackExecutor, task -> {
                        if (done.compareAndSet(false, true)) handleTaskResult(callback, task);
                    })
                    .addOnFailureListener(callbackExecutor, e -> {
                        if (done.compareAndSet(false, true)) handleTaskException(callback, e);
                    })
                    .addOnCanceledListener(() -> {
                        if (done.compareAndSet(false, true)) completeWithNull(callback);
                    });
        } catch (Exception ignored) {
            callback.onComplete(null);
        }
    }
}
