package permissions;

import jg.e_2;
import jg.f_2;

import qh.l_2;

import rh.n_2;
import rh.o_2;

// Passes the permission request through unchanged as its source.
final class PermissionResponseIdentity2 extends o_2 implements l_2 {
    /**
     * A shared stateless instance, used as getPermission's flat-map function.
     */
    public static final PermissionResponseIdentity2 INSTANCE = new PermissionResponseIdentity2();

    PermissionResponseIdentity2() {
        super(1);
    }

    /**
     * Returns the response stream itself, so the i step in getPermission adds nothing.
     */
    public final f_2 identity(e_2 res) {
        n_2.g(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object o) {
        return identity((e_2) o);
    }
}
