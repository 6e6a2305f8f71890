package transaction2;

import jg.e_2;
import jg.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so one shared instance serves every load as a pass-through mapping step.
 */
final class IdentityFunction extends Lambda implements Function1 {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    // Returns the source unchanged.
    public final f_2 identity(e_2 res) {
        Intrinsics.g(res, "res");
        return res;
    }

    IdentityFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return identity((e_2) p1);
    }
}
