/*
 * Identity mapper for the flatMap in setVehicleActiveStatus: the Single returned by the API call
 * comes back unchanged, so flatMap subscribes to it and emits its value.
 */
package archive.vehicle;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActiveMapper extends Lambda implements Function1 {
    public static final ActiveMapper INSTANCE = new ActiveMapper();

    ActiveMapper() {
        super(1);
    }

    /**
     * A null res throws before anything is returned.
     */
    public final SingleSource mapResult(Single res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not an Single throws ClassCastException.
        return this.mapResult((Single) o);
    }
}
