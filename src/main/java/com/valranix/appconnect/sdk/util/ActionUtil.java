package com.valranix.appconnect.sdk.util;

import android.text.TextUtils;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.util.packaging.AppConnectPackageManager;
import com.valranix.appconnect.sdk.util.packaging.AppConnectPackageManagerProvider;

public final class ActionUtil {

    private static final ConnectLog log = new ConnectLog("ActionUtil");

    private ActionUtil() {
        //no op
    }

    /**
     * Creates an Intent that will show the provided url
     *
     * @param url url to show
     */
    public static Intent getActionViewIntent(final String url) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // The started activity's task returns to the home screen when it is closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // NEW_TASK is required because the intent is started from the application, not from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Creates an Intent according to the action name
     *
     * @param actionType the action name
     * @param url        url to open related with notification's action
     */
    public static Intent getNotificationActionIntent(final String actionType, final String url) {
        // A null actionType throws NullPointerException in this String switch. Unknown names fall
        // to default and give null.
        switch (actionType) {
            case "OPEN_APP":
                // Returns null when the app has no launch intent.
                return getOpenAppIntent(ApplicationContextProvider.getInstance(),
                        AppConnectPackageManagerProvider.getPackageManager());

            case "GO_TO_URL":
            case "GO_TO_DEEPLINK":
                if (!TextUtils.isEmpty(url)) {
                    return getActionViewIntent(url);
                }
                // without a url there is nothing to open
            case "NOTHING":
            default:
                break;
        }
        // Callers must handle null, which means there is nothing to open.
        return null;
    }

    /**
     * Creates a LauncherIntent
     */
    public static Intent getOpenAppIntent(@NonNull final ApplicationContextProvider contextConnect,
                                          @NonNull final AppConnectPackageManager packageManager) {

        Intent intent = contextConnect.getContext().getPackageManager()
                .getLaunchIntentForPackage(packageManager.getAppPackageName());
        // getLaunchIntentForPackage gives null when the package has no launcher activity.
        if (intent == null) {
            return null;
        }
        // SINGLE_TOP reuses the launcher activity if it is already on top instead of stacking a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }


    /**
     * Apply the action with notification's environment
     *
     * @param actionType the action name
     * @param url        url to open related with notification's action
     */
    public static void performNotificationAction(final String actionType, final String url) {

        Intent intent = getNotificationActionIntent(actionType, url);
        if (intent != null) {
            try {
                // Failures, such as no activity able to handle the URL, are logged and not thrown.
                ApplicationContextProvider.getInstance().getApplication().startActivity(intent);
            } catch (Exception e) {
                log.error("Unable to perform action with type " + actionType + " and url : " + url, e);
            }
        }
    }

}
