package stations;

import qh.l_2;

import rh.n_2;
import rh.o_2;

// Hands the API single on unchanged to flatMap.
final class DistrictStationsIdentityMapper extends o_2 implements l_2 {

    /**
     * The class has no state, so one shared INSTANCE serves every call.
     */
    public static final DistrictStationsIdentityMapper INSTANCE = new DistrictStationsIdentityMapper();

    DistrictStationsIdentityMapper() {
        super(1);
    }

    /**
     * Returns the same object it receives, with nothing wrapped or changed.
     */
    public final jg.f_2 mapResult(jg.e_2 res) {
        n_2.g(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object object) {
        return mapResult((jg.e_2) object);
    }
}
