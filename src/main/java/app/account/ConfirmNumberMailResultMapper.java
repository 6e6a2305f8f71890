package app.account;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * map hands back its argument unchanged; the chain's value is only restated as SingleSource.
 */
final class ConfirmNumberMailResultMapper extends Lambda implements Function1 {
    public static final ConfirmNumberMailResultMapper INSTANCE = new ConfirmNumberMailResultMapper();

    ConfirmNumberMailResultMapper() {
        super(1);
    }

    public final SingleSource map(Single res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object obj) {
        return map((Single) obj);
    }
}
