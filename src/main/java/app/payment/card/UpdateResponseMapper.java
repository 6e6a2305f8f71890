/*
 * A singleton Function1 for the update chain's flatMap. It takes the Single emitted by the request
 * supplier and returns that same Single, so flatMap subscribes to it.
 */
package app.payment.card;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UpdateResponseMapper extends Lambda implements Function1 {
    public static final UpdateResponseMapper INSTANCE = new UpdateResponseMapper();

    UpdateResponseMapper() {
        super(1);
    }

    /**
     * A null res throws before anything is returned.
     */
    public final SingleSource map(Single res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not an Single throws ClassCastException here.
        return map((Single) obj);
    }
}
