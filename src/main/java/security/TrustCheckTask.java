package security;

import qh.p_2;

public final class TrustCheckTask implements Runnable {
    public final p_2 callback;
    public final String value;

    public TrustCheckTask(p_2 callback, TrustCallback listener, String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        // Each run reports the same stored callback and value.
        TrustChecker.notifyResult(this.callback, null, this.value);
    }
}
