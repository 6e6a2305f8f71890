package app.account;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * map returns its argument unchanged, so the value only changes static type to SingleSource.
 */
final class ResendOtpResultMapper extends Lambda implements Function1 {
    public static final ResendOtpResultMapper INSTANCE = new ResendOtpResultMapper();

    ResendOtpResultMapper() {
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
