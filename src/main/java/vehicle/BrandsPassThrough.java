/*
 * Holds one shared, stateless function that hands back the Single it receives, letting loadBrands
 * flatten the Single returned by the brands API call.
 */
package vehicle;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Identity mapping used to flatten the nested brands request.
final class BrandsPassThrough extends Lambda implements Function1 {
    public static final BrandsPassThrough INSTANCE = new BrandsPassThrough();

    BrandsPassThrough() {
        super(1);
    }

    /**
     * Fails on null; otherwise the same Single is returned unchanged.
     */
    public final SingleSource passThrough(Single single) {
        Intrinsics.checkNotNullParameter(single, "res");
        return single;
    }

    @Override
    public Object invoke(Object o) {
        return passThrough((Single) o);
    }
}
