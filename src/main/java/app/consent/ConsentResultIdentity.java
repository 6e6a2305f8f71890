package app.consent;

import jg.e_2;
import jg.f_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Returns its argument unchanged. The cast throws ClassCastException for anything that is not an
 * e_2.
 */
final class ConsentResultIdentity extends Lambda implements Function1 {

    public static final ConsentResultIdentity INSTANCE = new ConsentResultIdentity();
    
    ConsentResultIdentity() {
        super(1);
    }

    public final f_2 identity(e_2 res) {
        return res;
    }

    @Override
    public Object invoke(Object p0) {
        return identity((e_2)p0);
    }
}
