package com.norsavio.mobilx;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Robolectric set-up hook for every test: library loopers on background threads (Google Play
 * services' GoogleApiHandler, the SharedPreferences writer) outlive the test that started them, and
 * a message they run while Robolectric has cleared one test's application and not yet made the
 * next one's fails on the missing application. Robolectric keeps such a crash and throws it into
 * whichever later test resets the loopers, a test that has nothing to do with it. The crash stays
 * on the looper's own thread (and in the log) instead.
 */
public final class BackgroundLooperCrashPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
    }
}
