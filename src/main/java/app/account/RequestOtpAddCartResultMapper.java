package app.account;

import jg.e_2;
import jg.f_2;

import qh.Function1;

import rh.Intrinsics;
import rh.Lambda;

/**
 * Pass-through mapper: map returns the same res object, typed as f_2.
 */
final class RequestOtpAddCartResultMapper extends Lambda implements Function1 {
    public static final RequestOtpAddCartResultMapper INSTANCE = new RequestOtpAddCartResultMapper();

    RequestOtpAddCartResultMapper() {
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
