/*
 * A single shared Kotlin one-argument function that null-checks its Single argument and returns it
 * unchanged. The controller passes it to flatMap, which turns a Single that emits another Single
 * into the inner Single's result.
 */
package transaction2;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IdentityFunction extends Lambda implements Function1 {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    // Returns the source unchanged.
    public final SingleSource identity(Single res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }

    IdentityFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return identity((Single) p1);
    }
}
