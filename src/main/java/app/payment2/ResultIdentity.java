package app.payment2;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Identity mapping that hands the created request on as the inner source.
final class ResultIdentity extends Lambda implements Function1 {
    public static final ResultIdentity INSTANCE = new ResultIdentity();

    ResultIdentity() {
        super(1);
    }

    /**
     * Returns its argument; a null one is rejected before it reaches the chain.
     */
    public final SingleSource invoke(Single res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object o) {
        // Arguments that are not Single fail here with ClassCastException.
        return invoke((Single) o);
    }
}
