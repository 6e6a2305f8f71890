package app.settings;

import jg.e_2;
import jg.f_2;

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
     * Returns the same object it receives. invoke casts first, so an argument that is not an e_2
     * throws ClassCastException.
     */
    public final f_2 resolve(e_2 res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object o) {
        return resolve((e_2) o);
    }
}
