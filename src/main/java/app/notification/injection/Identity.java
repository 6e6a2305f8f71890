package app.notification.injection;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/* Passes the response stream through unchanged. */
final class Identity extends Lambda implements Function1 {
    public static final Identity INSTANCE = new Identity();

    Identity() {
        super(1);
    }

    /**
     * Returns the same object, now typed as SingleSource.
     */
    public final SingleSource invoke(Single res) {
        return res;
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not Single throws ClassCastException.
        return invoke((Single) o);
    }
}
