/*
 * Provides requestOtpAddCart's flatMap step through mapRequestOtpAddCartResult, so the service's
 * requestOtpAddCart Single is subscribed as it is. One stateless INSTANCE serves all calls, and
 * invoke casts its argument to Single.
 */
package app.account;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Pass-through mapper: map returns the same res object, typed as SingleSource.
 */
final class RequestOtpAddCartResultMapper extends Lambda implements Function1 {
    public static final RequestOtpAddCartResultMapper INSTANCE = new RequestOtpAddCartResultMapper();

    RequestOtpAddCartResultMapper() {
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
