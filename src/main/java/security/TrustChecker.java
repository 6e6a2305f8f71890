package security;

import kotlin.jvm.functions.Function2;

/**
 * Reports a trust check: the callback calls the TrustCallback method of the result with the value.
 */
public final class TrustChecker {

    private TrustChecker() {
    }

    public static void notifyResult(Function2 callback, TrustCallback listener, String value) {
        callback.invoke(listener, value);
    }
}
