package app.settings;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the deferred response through unchanged as its own source.
 */
final class SettingsIdentity extends Lambda implements Function1 {

    public static final SettingsIdentity INSTANCE = new SettingsIdentity();

    SettingsIdentity() {
        super(1);
    }

    /**
     * Returns the same object it receives. invoke casts first, so an argument that is not an Single
     * throws ClassCastException.
     */
    public final SingleSource resolve(Single res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object o) {
        return resolve((Single) o);
    }
}
