package app.consent;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Returns its argument unchanged. The cast throws ClassCastException for anything that is not an
 * Single.
 */
final class RegisterResultIdentity extends Lambda implements Function1 {

    public static final RegisterResultIdentity INSTANCE = new RegisterResultIdentity();
    
    RegisterResultIdentity() {
        super(1);
    }

    public final SingleSource identity(Single res) {
        return res;
    }

    @Override
    public Object invoke(Object p0) {
        return identity((Single)p0);
    }
}
