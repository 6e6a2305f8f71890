package vehicle;

import jg.Single;
import jg.SingleSource;

import qh.Function1;

import rh.Intrinsics;
import rh.Lambda;

// Identity mapping used to flatten the nested user vehicles request.
final class UserVehiclesPassThrough extends Lambda implements Function1 {
    /**
     * It holds no state, so one shared instance serves every user vehicles request.
     */
    public static final UserVehiclesPassThrough INSTANCE = new UserVehiclesPassThrough();

    UserVehiclesPassThrough() {
        super(1);
    }

    public final SingleSource passThrough(Single single) {
        Intrinsics.g(single, "res");
        return single;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a Single throws ClassCastException before passThrough runs.
        return passThrough((Single) o);
    }
}
