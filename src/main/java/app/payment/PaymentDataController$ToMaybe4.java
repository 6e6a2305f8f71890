package app.payment;

import jg.e_2;
import jg.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Identity mapping that flattens the deferred request into its result.
final class PaymentDataController$ToMaybe4 extends Lambda implements Function1 {
    public static final PaymentDataController$ToMaybe4 INSTANCE = new PaymentDataController$ToMaybe4();

    PaymentDataController$ToMaybe4() {
        super(1);
    }

    /**
     * Returns the same object it receives. The return compiles as f_2 because e_2 is assignable to
     * f_2, so nothing is converted.
     */
    public final f_2 toMaybe(e_2 single) {
        Intrinsics.g(single, "res");
        return single;
    }

    @Override
    public Object invoke(Object obj) {
        return toMaybe((e_2) obj);
    }
}
