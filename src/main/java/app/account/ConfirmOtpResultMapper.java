package app.account;

import jg.e_2;
import jg.f_2;

import qh.Function1;

import rh.Intrinsics;
import rh.Lambda;

/**
 * Identity mapper: map returns res unchanged, typed as f_2, for the OTP confirmation chain.
 */
final class ConfirmOtpResultMapper extends Lambda implements Function1 {
    public static final ConfirmOtpResultMapper INSTANCE = new ConfirmOtpResultMapper();

    ConfirmOtpResultMapper() {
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
