package app.payment2;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Identity mapping that hands the created request on as the inner source.
final class ConsentResultIdentity extends Lambda implements Function1 {
    public static final ConsentResultIdentity INSTANCE = new ConsentResultIdentity();

    ConsentResultIdentity() {
        super(1);
    }

    /**
     * Returns its argument unchanged; a null argument is rejected before the chain can use it.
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
