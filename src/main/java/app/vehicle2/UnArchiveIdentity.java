package app.vehicle2;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/* Passes the response stream through unchanged. */
final class UnArchiveIdentity extends Lambda implements Function1 {
    public static final UnArchiveIdentity INSTANCE = new UnArchiveIdentity();

    UnArchiveIdentity() {
        super(1);
    }

    /**
     * Returns the same object unchanged, now typed as SingleSource.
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
