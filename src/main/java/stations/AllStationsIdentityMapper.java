/*
 * Singleton function object that loadAllStations uses as its flatMap step; it returns the Single
 * it is given.
 */
package stations;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Hands the API single on unchanged to flatMap.
final class AllStationsIdentityMapper extends Lambda implements Function1 {
    public static final AllStationsIdentityMapper INSTANCE = new AllStationsIdentityMapper();

    AllStationsIdentityMapper() {
        super(1);
    }

    public final io.reactivex.SingleSource mapResult(io.reactivex.Single res) {
        // A null argument throws here; otherwise the very same Single instance comes back.
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object object) {
        // Kotlin entry point; an argument that is not a Single fails the cast.
        return mapResult((io.reactivex.Single) object);
    }
}
