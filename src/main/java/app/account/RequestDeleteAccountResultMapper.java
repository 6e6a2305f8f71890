package app.account;

import jg.e_2;
import jg.f_2;

import qh.Function1;

import rh.Intrinsics;
import rh.Lambda;

/**
 * Pass-through mapper: res comes back as the same object, only typed as f_2.
 */
final class RequestDeleteAccountResultMapper extends Lambda implements Function1 {
    public static final RequestDeleteAccountResultMapper INSTANCE = new RequestDeleteAccountResultMapper();

    RequestDeleteAccountResultMapper() {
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
