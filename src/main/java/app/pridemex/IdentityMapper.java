package app.pridemex;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * This single shared instance maps a response to itself. It compiles only because Single is an SingleSource.
 */
final class IdentityMapper extends Lambda implements Function1 {
    public static final IdentityMapper INSTANCE;

    IdentityMapper() {
        super(1);
    }

    public final SingleSource map(Single res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object p1) {
        // Throws ClassCastException for any argument that is not an Single.
        return this.map((Single) p1);
    }

    static {
        IdentityMapper mapper = new IdentityMapper();
        INSTANCE = mapper;
    }
}
