package app.account;

import jg.e_2;
import jg.f_2;

import qh.Function1;

import rh.Intrinsics;
import rh.Lambda;

/**
 * map returns res itself, so the value is unchanged and is only treated as f_2.
 */
final class ConfirmMasterpassPhoneResultMapper extends Lambda implements Function1 {
    public static final ConfirmMasterpassPhoneResultMapper INSTANCE = new ConfirmMasterpassPhoneResultMapper();

    ConfirmMasterpassPhoneResultMapper() {
        super(1);
    }

    public final f_2 map(e_2 res) {
        Intrinsics.g(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object obj) {
        return map((e_2) obj);
    }
}
