package com.valranix.appconnect.sdk.iamessaging;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.valranix.appconnect.sdk.util.ActionUtil;

import java.lang.ref.WeakReference;

/**
 * Combines weak activity reference and actions that can be handled weakly if
 * the activity instance is not available.
 */
class WeakActivityHolder {

    /**
     * Weak so that holding this object does not keep the activity from being garbage collected
     * after it is destroyed.
     */
    private final WeakReference<Activity> activityRef;

    WeakActivityHolder(Activity activity) {

        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Finishes the activity if it is still available.
     */
    public void finishActivity() {

        // Does nothing once the activity has been collected.
        if (activityRef.get() != null) {

            activityRef.get().finish();
        }
    }

    /**
     * Tries to get clipboard manager from current activity. If activity is not
     * available returns null.
     *
     * @return clipboard manager instance or null
     */
    public final ClipboardManager getClipboardManager() {

        // Null once the activity has been collected, so callers must check before use;
        // InAppButtonActionHandler then skips the copy.
        return activityRef.get() != null ? (ClipboardManager) activityRef.get()
                .getSystemService(Context.CLIPBOARD_SERVICE) : null;
    }

    /**
     * Opens link with existing currentActivity
     *
     * @param actionUri The action URI of the {@link AppConnectButton} that is clicked
     */
    public final void openUrl(final String actionUri) {

        // Without a live activity the link is silently not opened.
        if (activityRef.get() != null) {

            activityRef.get().startActivity(ActionUtil.getActionViewIntent(actionUri));
        }
    }
}
