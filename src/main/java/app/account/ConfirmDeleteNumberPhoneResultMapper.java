package app.account;

import jg.e_2;
import jg.f_2;

import qh.Function1;

import rh.Intrinsics;
import rh.Lambda;

/**
 * Identity mapper for the phone deletion confirmation; map returns res itself, typed as f_2.
 */
final class ConfirmDeleteNumberPhoneResultMapper extends Lambda implements Function1 {
    public static final ConfirmDeleteNumberPhoneResultMapper INSTANCE = new ConfirmDeleteNumberPhoneResultMapper();

    ConfirmDeleteNumberPhoneResultMapper() {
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
