/*
 * Serves requestNumberMailOtp's flatMap through mapRequestNumberMailResult, so flatMap subscribes
 * to updateNumberMailOtp's Single. INSTANCE is stateless and shared by all calls, and invoke casts
 * to Single.
 */
package app.account;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Pass-through mapper: map returns the same res object, now typed as SingleSource.
 */
final class RequestNumberMailResultMapper extends Lambda implements Function1 {
    public static final RequestNumberMailResultMapper INSTANCE = new RequestNumberMailResultMapper();

    RequestNumberMailResultMapper() {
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
