/*
 * Only String, int and boolean values here; Firebase's builder also takes long, float and double.
 */
package com.google.firebase.crashlytics;

/** Part of the Crashlytics stand-in (see FirebaseCrashlytics): the receiver of setCustomKeys. */
public final class KeyValueBuilder {
    private final FirebaseCrashlytics crashlytics;

    KeyValueBuilder(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    public void key(String key, String value) {
        crashlytics.setCustomKey(key, value);
    }

    public void key(String key, int value) {
        crashlytics.setCustomKey(key, value);
    }

    public void key(String key, boolean value) {
        crashlytics.setCustomKey(key, value);
    }
}
