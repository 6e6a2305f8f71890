package app.company;

import jg.e_2;
import jg.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Passes the inner request through unchanged so it can be flattened.
final class DeleteCompanyIdentity extends Lambda implements Function1<e_2, f_2> {
    /**
     * Stateless, so one shared instance serves every fetchCities call; super(1) declares a single
     * argument.
     */
    public static final DeleteCompanyIdentity INSTANCE = new DeleteCompanyIdentity();

    DeleteCompanyIdentity() {
        super(1);
    }

    /**
     * Returns res itself. This compiles only because e_2 is a subtype of f_2, and a null res
     * throws.
     */
    @Override
    public final f_2 invoke(e_2 res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }
}
