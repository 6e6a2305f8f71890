package app.account;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * map hands back the same res it receives; only the declared type changes to SingleSource.
 */
final class RequestDeleteNumberPhoneResultMapper extends Lambda implements Function1 {
    public static final RequestDeleteNumberPhoneResultMapper INSTANCE = new RequestDeleteNumberPhoneResultMapper();

    RequestDeleteNumberPhoneResultMapper() {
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
