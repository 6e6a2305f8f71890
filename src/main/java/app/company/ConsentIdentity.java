package app.company;

import jg.e_2;
import jg.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Passes the inner request through unchanged so it can be flattened.
final class ConsentIdentity extends Lambda implements Function1<e_2, f_2> {
    public static final ConsentIdentity INSTANCE = new ConsentIdentity();

    ConsentIdentity() {
        super(1);
    }

    /**
     * Returns res unchanged. This relies on e_2 being a subtype of f_2, and null input throws.
     */
    @Override
    public final f_2 invoke(e_2 res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }
}
