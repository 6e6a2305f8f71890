package app.account;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * map returns res unchanged; the chain's value passes through and is only typed as SingleSource.
 */
final class RequestMasterpassResultMapper extends Lambda implements Function1 {
    public static final RequestMasterpassResultMapper INSTANCE = new RequestMasterpassResultMapper();

    RequestMasterpassResultMapper() {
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
