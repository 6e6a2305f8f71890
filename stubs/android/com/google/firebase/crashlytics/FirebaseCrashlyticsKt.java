package com.google.firebase.crashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Part of the Crashlytics stand-in (see FirebaseCrashlytics): the Kotlin setCustomKeys { key(..) }. */
public final class FirebaseCrashlyticsKt {
    private FirebaseCrashlyticsKt() {
    }

    public static void setCustomKeys(FirebaseCrashlytics crashlytics, Function1<? super KeyValueBuilder, Unit> init) {
        init.invoke(new KeyValueBuilder(crashlytics));
    }
}
