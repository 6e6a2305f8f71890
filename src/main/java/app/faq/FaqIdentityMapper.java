package app.faq;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Hands the request through unchanged.
final class FaqIdentityMapper extends Lambda implements Function1 {
    /**
     * Assigned once in the static block; all callers share this single instance.
     */
    public static final FaqIdentityMapper INSTANCE;

    public final SingleSource apply(Single res) {
        return res;
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not an Single throws ClassCastException here.
        return apply((Single) o);
    }

    FaqIdentityMapper() {
        super(1);
    }

    static {
        FaqIdentityMapper instance = new FaqIdentityMapper();
        INSTANCE = instance;
    }
}
