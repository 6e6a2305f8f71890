package app.profile;

import jg.e_2;
import jg.f_2;

import qh.l_2;

import rh.o_2;

/**
 * Shared instance that returns each update response unchanged.
 */
final class ProfileUpdateIdentityMapper extends o_2 implements l_2 {

    public static final ProfileUpdateIdentityMapper INSTANCE = new ProfileUpdateIdentityMapper();

    ProfileUpdateIdentityMapper() {
        super(1);
    }

    public final f_2 map(e_2 res) {
        return res;
    }

    @Override
    public Object invoke(Object o) {
        // Non-e_2 arguments throw ClassCastException before mapping.
        return map((e_2) o);
    }
}
