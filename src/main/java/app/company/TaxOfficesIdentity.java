package app.company;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Passes the inner request through unchanged so it can be flattened.
final class TaxOfficesIdentity extends Lambda<SingleSource> implements Function1<Single, SingleSource> {
    public static final TaxOfficesIdentity INSTANCE = new TaxOfficesIdentity();

    TaxOfficesIdentity() {
        super(1);
    }

    /**
     * Returns res itself. This compiles only because Single is a subtype of SingleSource, and a null res
     * throws.
     */
    @Override
    public final SingleSource invoke(Single res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }
}
