/*
 * Offers one shared Function1 whose invoke casts its argument to Single and returns that same
 * object, so it can serve as the flatMap mapper in VehicleUserLimitController; a null argument
 * fails the parameter check.
 */
package calrinia;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// passes the response source on unchanged
final class IdentityResultMapper extends Lambda implements Function1 {
    public static final IdentityResultMapper INSTANCE = new IdentityResultMapper();

    IdentityResultMapper() {
        super(1);
    }

    public final SingleSource identity(Single res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object value) {
        return identity((Single) value);
    }
}
