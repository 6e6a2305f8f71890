/*
 * Runs one in-app message through its whole flow under Robolectric. It builds an SDK instance
 * pointed at a loopback address and parses a message whose single button copies a code. It then
 * hands the message to the messaging manager and starts the next activity Intent that Robolectric
 * recorded. Finally it clicks the dialog's positive button and checks the clipboard and that the
 * message activity finishes.
 */
package com.valranix.appconnect.sdk.iamessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.AppConnectEventDispatchTest;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.network.models.InAppMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** A standard in-app message shown over the current screen: its button runs its action and closes the message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InAppMessageActivityTest {

    @Test
    public void theButtonRunsItsActionAndReturnsToTheScreenBelow() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        AppConnectEventDispatchTest.resetWorkManager();
        // WorkManager.initialize throws when WorkManager is already initialized in this process,
        // so the reset call has to come first.
        WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build());
        // A loopback address keeps any request the SDK sends on this machine.
        final AppConnect appConnect = new AppConnect.Builder(app, "inapp-sdk-key").withUrl("http://127.0.0.1:9").build();
        final Activity below = Robolectric.buildActivity(Activity.class).setup().get();
        // The message has one content block, in its default language, and one COPY button whose
        // textToCopy differs from the displayed text "Code FUEL10".
        final InAppMessage message = AppConnectJsonConverter.getInstance().fromJson("{\"inappMessageId\":\"m1\","
                + "\"defaultLanguage\":\"tr\",\"contents\":[{\"language\":\"tr\",\"title\":\"Campaign\",\"message\":\"Code FUEL10\","
                + "\"buttons\":[{\"buttonId\":\"b1\",\"text\":\"Copy\",\"action\":\"COPY\",\"textToCopy\":\"FUEL10\"}]}]}",
                InAppMessage.class);

        InAppMessagingManager.displayMessage((InAppMessagingManager) appConnect.getInAppMessaging(), message, "fuel_taken");
        // The Intent comes from Robolectric's record of started activities, so the message
        // activity is built from exactly what displayMessage asked to launch.
        final InAppMessageActivity shown = Robolectric.buildActivity(InAppMessageActivity.class,
                shadowOf(below).getNextStartedActivity()).setup().get();
        // The message's only button is expected in the dialog's positive slot.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted, such as writing the clip and
        // finishing the activity, before the assertions read it.
        shadowOf(Looper.getMainLooper()).idle();

        // The clip must hold textToCopy ("FUEL10"), not the displayed message ("Code FUEL10").
        assertEquals("FUEL10", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(shown.isFinishing());
    }
}
