/*
 * Identity function for createNearest's compose step: it checks that the Single is non-null and
 * returns it unchanged. INSTANCE is the one shared instance.
 */
package fuel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.SingleSource;

final class NearestIdentity extends Lambda implements Function1 {
    public static final NearestIdentity INSTANCE = new NearestIdentity();

    NearestIdentity() {
        super(1);
    }

    public final SingleSource apply(Single res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object o) {
        return apply((Single) o);
    }
}
