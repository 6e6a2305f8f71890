package app.account;

import jg.e_2;
import jg.f_2;

import qh.Function1;

import rh.Intrinsics;
import rh.Lambda;

/**
 * map hands back its argument unchanged; the chain's value is only restated as f_2.
 */
final class ConfirmNumberMailResultMapper extends Lambda implements Function1 {
    public static final ConfirmNumberMailResultMapper INSTANCE = new ConfirmNumberMailResultMapper();

    ConfirmNumberMailResultMapper() {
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
