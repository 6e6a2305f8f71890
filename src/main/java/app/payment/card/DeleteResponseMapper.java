package app.payment.card;

import jg.e_2;
import jg.f_2;

import qh.Function1;

import rh.Intrinsics;
import rh.Lambda;

/**
 * Identity mapper for the delete chain. It hands back the same object it receives.
 */
final class DeleteResponseMapper extends Lambda implements Function1 {
    public static final DeleteResponseMapper INSTANCE = new DeleteResponseMapper();

    DeleteResponseMapper() {
        super(1);
    }

    public final f_2 map(e_2 res) {
        Intrinsics.g(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not an e_2 throws ClassCastException here.
        return map((e_2) obj);
    }
}
