package app.vehicle2;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/* Passes the response stream through unchanged. */
final class ArchivedIdentity extends Lambda implements Function1 {
    public static final ArchivedIdentity INSTANCE = new ArchivedIdentity();

    ArchivedIdentity() {
        super(1);
    }

    /**
     * Returns the stream unchanged, only retyped as SingleSource.
     */
    public final SingleSource invoke(Single res) {
        return res;
    }

    @Override
    public Object invoke(Object o) {
        // Other argument types throw ClassCastException.
        return invoke((Single) o);
    }
}
