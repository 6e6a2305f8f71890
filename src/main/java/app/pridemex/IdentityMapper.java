package app.pridemex;

import jg.e_2;
import jg.f_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * This single shared instance maps a response to itself. It compiles only because e_2 is an f_2.
 */
final class IdentityMapper extends Lambda implements Function1 {
    public static final IdentityMapper INSTANCE;

    IdentityMapper() {
        super(1);
    }

    public final f_2 map(e_2 res) {
        Intrinsics.g(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object p1) {
        // Throws ClassCastException for any argument that is not an e_2.
        return this.map((e_2) p1);
    }

    static {
        IdentityMapper mapper = new IdentityMapper();
        INSTANCE = mapper;
    }
}
