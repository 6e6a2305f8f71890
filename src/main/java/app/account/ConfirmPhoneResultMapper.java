/*
 * Serves confirmUpdateNumberPhone's flatMap through mapConfirmPhoneResult, so the Single from
 * confirmUpdateNumberPhoneOtp is what flatMap subscribes to. The shared INSTANCE has no fields,
 * and invoke casts its argument to Single.
 */
package app.account;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Identity mapper: map returns res unchanged, so only the static type becomes SingleSource.
 */
final class ConfirmPhoneResultMapper extends Lambda implements Function1 {
    public static final ConfirmPhoneResultMapper INSTANCE = new ConfirmPhoneResultMapper();

    ConfirmPhoneResultMapper() {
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
