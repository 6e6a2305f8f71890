package app.account;

import jg.e_2;
import jg.f_2;

import qh.Function1;

import rh.Intrinsics;
import rh.Lambda;

/**
 * map returns its argument unchanged, so the value only changes static type to f_2.
 */
final class ResendOtpResultMapper extends Lambda implements Function1 {
    public static final ResendOtpResultMapper INSTANCE = new ResendOtpResultMapper();

    ResendOtpResultMapper() {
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
