package app.account;

import jg.e_2;
import jg.f_2;

import qh.Function1;

import rh.Intrinsics;
import rh.Lambda;

/**
 * map hands back the same res it receives; only the declared type changes to f_2.
 */
final class RequestDeleteNumberPhoneResultMapper extends Lambda implements Function1 {
    public static final RequestDeleteNumberPhoneResultMapper INSTANCE = new RequestDeleteNumberPhoneResultMapper();

    RequestDeleteNumberPhoneResultMapper() {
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
