package app.account;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Identity mapper: map returns res unchanged, typed as SingleSource, for the OTP confirmation chain.
 */
final class ConfirmOtpResultMapper extends Lambda implements Function1 {
    public static final ConfirmOtpResultMapper INSTANCE = new ConfirmOtpResultMapper();

    ConfirmOtpResultMapper() {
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
