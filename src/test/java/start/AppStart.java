package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norsavio.mobilx.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of a start (README "Start"): Robolectric stands in for the device and its
 * launcher. It opens the app's launcher activity as the launcher would, runs the main thread
 * until the app opens its next screen (at most 30 s), and prints where the app landed. The backend
 * stand-in must be running (stubs/backend/run.sh). Device state before the start:
 * -Dstart.firstRun=false (the app has been used before), -Dstart.extra=APP_LOCKED or
 * APP_VERSION_FAILED (the flag App.restartWithFlag sets).
 * Not a test (surefire runs it only when named: mvn -o -B test -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        if ("false".equals(System.getProperty("start.firstRun"))) {
            app.getSharedPreferences("app.device.prefs", Context.MODE_PRIVATE).edit().putBoolean("FIRST_TIME", false).commit();
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String extra = System.getProperty("start.extra");
        if (extra != null && !extra.isEmpty()) launch.putExtra(extra, true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        System.out.println("START: launched " + launch.getComponent().getClassName());
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                System.out.println("START: landed on " + next.getComponent().getClassName());
                return;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && i > 20) {
                TextView text = dialog.findViewById(tr.com.opet.otobilim.R.id.tv_desc);
                if (text == null) text = dialog.findViewById(android.R.id.message);
                System.out.println("START: stays on " + splash.getClass().getName() + " with the alert: "
                        + (text != null ? text.getText() : dialog.getClass().getName()));
                return;
            }
            Thread.sleep(100);
        }
        System.out.println("START: no screen opened within 30 s; still on " + splash.getClass().getName());
    }
}
