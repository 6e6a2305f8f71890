/*
 * Routes error messages to whichever activity is showing, using an app-internal ordered broadcast.
 * sendErrorBroadcast sends an ERROR_ALERT intent limited to this package, carrying the text. Each
 * activity that called registerErrorReceiver owns a non-exported receiver, which aborts the
 * broadcast and shows the alert using its own activity. Receivers are kept in a static map keyed
 * by activity. An activity must call unregisterErrorReceiver to unregister and drop its entry, and
 * a message sent while none is registered is not shown.
 */
package app.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorAlertNotifier {
    /**
     * Single shared instance; the constructor is private.
     */
    public static final ErrorAlertNotifier instance = new ErrorAlertNotifier();

    private ErrorAlertNotifier() {
    }

    /**
     * Static bridge that lets the nested receiver reach the private showErrorMessage.
     */
    public static final void dispatchErrorMessage(ErrorAlertNotifier errorAlertNotifier, Context context, String str) {
        errorAlertNotifier.showErrorMessage(context, str);
    }

    private final void showErrorMessage(Context context, String str) {
        AlertDialogsKt.showErrorAlertText(context, str);
    }

    /**
     * str may be null here, but the receiving side's null check then throws when the broadcast
     * arrives.
     */
    public final void sendErrorBroadcast(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent("ERROR_ALERT");
        // Restricting the package keeps delivery inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("android.intent.extra.TEXT", str);
        // Sent as an ordered broadcast so that a receiver's abortBroadcast stops delivery to the
        // rest.
        context.sendOrderedBroadcast(intent, null);
    }

    public final void registerErrorReceiver(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ErrorAlertReceiver.registrar.register(activity);
    }

    public final void unregisterErrorReceiver(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ErrorAlertReceiver.registrar.unregister(activity);
    }

    private static final class ErrorAlertReceiver extends BroadcastReceiver {
        public static final ReceiverRegistrar registrar = new ReceiverRegistrar(null);
        /**
         * Maps each registered activity to its receiver. The map holds the activity until
         * unregister removes it.
         */
        private static HashMap registeredReceivers = new HashMap();
        /**
         * The activity this receiver was registered for, used as the context for the alert dialog.
         */
        private final Context context;

        private ErrorAlertReceiver(Activity activity) {
            this.context = activity;
        }

        public ErrorAlertReceiver(Activity activity, DefaultConstructorMarker defaultConstructorMarker) {
            this(activity);
        }

        public static final HashMap getRegisteredReceivers() {
            return registeredReceivers;
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            // Aborting means at most one registered activity handles each message. It is whichever
            // one receives the ordered broadcast first.
            abortBroadcast();
            String stringExtra = intent.getStringExtra("android.intent.extra.TEXT");
            Intrinsics.checkNotNull(stringExtra);
            // Shows the alert through the stored activity rather than the context argument of
            // onReceive.
            ErrorAlertNotifier.dispatchErrorMessage(ErrorAlertNotifier.instance, this.context, stringExtra);
        }

        public static final class ReceiverRegistrar {
            public ReceiverRegistrar(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            private ReceiverRegistrar() {
            }

            public final void register(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                ErrorAlertReceiver errorAlertReceiver = new ErrorAlertReceiver(activity, null);
                // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this
                // receiver.
                ContextCompat.registerReceiver(activity, errorAlertReceiver, new IntentFilter("ERROR_ALERT"), ContextCompat.RECEIVER_NOT_EXPORTED);
                Map map = ErrorAlertReceiver.getRegisteredReceivers();
                Intrinsics.checkNotNull(map);
                // Registering the same activity twice replaces the map entry, and unregister then
                // removes only the newer receiver.
                map.put(activity, errorAlertReceiver);
            }

            public final void unregister(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                HashMap map = ErrorAlertReceiver.getRegisteredReceivers();
                Intrinsics.checkNotNull(map);
                ErrorAlertReceiver errorAlertReceiver = (ErrorAlertReceiver) map.get(activity);
                // Does nothing for an activity that was never registered or is already
                // unregistered.
                if (errorAlertReceiver != null) {
                    activity.unregisterReceiver(errorAlertReceiver);
                    HashMap map2 = ErrorAlertReceiver.getRegisteredReceivers();
                    Intrinsics.checkNotNull(map2);
                    map2.remove(activity);
                }
            }
        }
    }
}
