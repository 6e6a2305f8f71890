package app.faq;

import jg.e_2;
import jg.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Hands the request through unchanged.
final class FaqIdentityMapper extends Lambda implements Function1 {
    /**
     * Assigned once in the static block; all callers share this single instance.
     */
    public static final FaqIdentityMapper INSTANCE;

    public final f_2 apply(e_2 res) {
        return res;
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not an e_2 throws ClassCastException here.
        return apply((e_2) o);
    }

    FaqIdentityMapper() {
        super(1);
    }

    static {
        FaqIdentityMapper instance = new FaqIdentityMapper();
        INSTANCE = instance;
    }
}
