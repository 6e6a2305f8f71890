package security;

import kotlin.jvm.functions.Function2;

public final class TrustCheckTask implements Runnable {
    public final Function2 callback;
    public final String value;

    public TrustCheckTask(Function2 callback, TrustCallback listener, String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        // Each run reports the same stored callback and value.
        TrustChecker.notifyResult(this.callback, null, this.value);
    }
}
