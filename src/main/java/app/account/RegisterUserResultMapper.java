package app.account;

import jg.e_2;
import jg.f_2;

import qh.Function1;

import rh.Intrinsics;
import rh.Lambda;

/**
 * Pass-through mapper: map gives back the same res it receives, typed as f_2.
 */
final class RegisterUserResultMapper extends Lambda implements Function1 {
    public static final RegisterUserResultMapper INSTANCE = new RegisterUserResultMapper();

    RegisterUserResultMapper() {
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
