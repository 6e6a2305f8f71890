package app.payment2;

import jg.e_2;
import jg.f_2;

import qh.Function1;

import rh.Intrinsics;
import rh.Lambda;

// Identity mapping that hands the created request on as the inner source.
final class ResultIdentity extends Lambda implements Function1 {
    public static final ResultIdentity INSTANCE = new ResultIdentity();

    ResultIdentity() {
        super(1);
    }

    /**
     * Returns its argument; a null one is rejected before it reaches the chain.
     */
    public final f_2 invoke(e_2 res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object o) {
        // Arguments that are not e_2 fail here with ClassCastException.
        return invoke((e_2) o);
    }
}
