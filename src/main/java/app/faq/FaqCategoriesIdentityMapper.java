package app.faq;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Hands the request through unchanged.
final class FaqCategoriesIdentityMapper extends Lambda implements Function1 {
    /**
     * Kept separate from FaqIdentityMapper, so changing one mapping leaves the other alone.
     */
    public static final FaqCategoriesIdentityMapper INSTANCE;

    public final SingleSource apply(Single res) {
        return res;
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not an Single throws ClassCastException here.
        return apply((Single) o);
    }

    FaqCategoriesIdentityMapper() {
        super(1);
    }

    static {
        FaqCategoriesIdentityMapper instance = new FaqCategoriesIdentityMapper();
        INSTANCE = instance;
    }
}
