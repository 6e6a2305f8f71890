/*
 * A Runnable that holds a callback, a listener and a value, and passes all three to
 * TrustChecker.notifyResult when it runs, so the report can be posted to another thread or
 * executor.
 */
package security;

import kotlin.jvm.functions.Function2;

public final class TrustCheckTask implements Runnable {
    public final Function2 callback;
    public final String value;
    public final TrustCallback listener;

    public TrustCheckTask(Function2 callback, TrustCallback listener, String value) {
        this.callback = callback;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public final void run() {
        TrustChecker.notifyResult(this.callback, this.listener, this.value);
    }
}
