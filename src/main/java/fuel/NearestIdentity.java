package fuel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import reactive.AsyncResult;
import reactive.AsyncResultSource;

/**
 * Returns its argument unchanged, so compose with it keeps the same source. A null argument fails
 * the check.
 */
final class NearestIdentity extends Lambda implements Function1 {
    public static final NearestIdentity INSTANCE = new NearestIdentity();

    NearestIdentity() {
        super(1);
    }

    public final AsyncResultSource apply(AsyncResult res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object o) {
        return apply((AsyncResult) o);
    }
}
