package app.payment;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Identity mapping that flattens the deferred request into its result.
final class PaymentDataController$ToMaybe3 extends Lambda implements Function1 {
    public static final PaymentDataController$ToMaybe3 INSTANCE = new PaymentDataController$ToMaybe3();

    PaymentDataController$ToMaybe3() {
        super(1);
    }

    /**
     * Returns the same object it receives. The return compiles as SingleSource because Single is assignable to
     * SingleSource, so nothing is converted.
     */
    public final SingleSource toMaybe(Single single) {
        Intrinsics.checkNotNullParameter(single, "res");
        return single;
    }

    @Override
    public Object invoke(Object obj) {
        return toMaybe((Single) obj);
    }
}
