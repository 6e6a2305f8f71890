/*
 * Supplies the flatMap step of confirmAddCartOtp through mapConfirmAddCartResult, so flatMap
 * subscribes to the Single from the service's confirmAddCartOtp. One stateless INSTANCE serves
 * every call, and invoke casts its argument to Single first.
 */
package app.account;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Identity mapper: map returns res itself, so only the static type becomes SingleSource.
 */
final class ConfirmAddCartResultMapper extends Lambda implements Function1 {
    public static final ConfirmAddCartResultMapper INSTANCE = new ConfirmAddCartResultMapper();

    ConfirmAddCartResultMapper() {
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
