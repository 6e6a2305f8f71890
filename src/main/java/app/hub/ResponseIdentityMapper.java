package app.hub;

import jg.e_2;
import jg.f_2;

import qh.l_2;

import rh.o_2;

/**
 * Shared instance that returns its input unchanged.
 */
final class ResponseIdentityMapper extends o_2 implements l_2 {

    public static final ResponseIdentityMapper INSTANCE = new ResponseIdentityMapper();

    ResponseIdentityMapper() {
        super(1);
    }

    public final f_2 map(e_2 res) {
        return res;
    }

    @Override
    public Object invoke(Object o) {
        // Non-e_2 arguments throw ClassCastException.
        return map((e_2) o);
    }
}
