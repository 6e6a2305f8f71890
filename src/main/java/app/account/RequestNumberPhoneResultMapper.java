/*
 * Serves requestNumberPhoneOtp's flatMap through mapRequestNumberPhoneOtpResult, so
 * updateNumberPhoneOtp's Single is subscribed as it is. The shared INSTANCE has no fields, and
 * invoke casts to Single.
 */
package app.account;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Identity mapper: map returns res as it came in, only typed as SingleSource.
 */
final class RequestNumberPhoneResultMapper extends Lambda implements Function1 {
    public static final RequestNumberPhoneResultMapper INSTANCE = new RequestNumberPhoneResultMapper();

    RequestNumberPhoneResultMapper() {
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
