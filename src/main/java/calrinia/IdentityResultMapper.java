package calrinia;

import jg.e_2;
import jg.f_2;

import qh.l_2;

import rh.n_2;
import rh.o_2;

// passes the response source on unchanged
final class IdentityResultMapper extends o_2 implements l_2 {
    /**
     * A single shared instance, since it holds no state.
     */
    public static final IdentityResultMapper INSTANCE = new IdentityResultMapper();

    IdentityResultMapper() {
        super(1);
    }

    /**
     * Returns the argument itself, so the response source reaches the chain unchanged.
     */
    public final f_2 identity(e_2 res) {
        n_2.g(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object value) {
        return identity((e_2) value);
    }
}
