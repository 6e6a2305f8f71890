package app.faq;

import jg.e_2;
import jg.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Hands the request through unchanged.
final class FaqCategoriesIdentityMapper extends Lambda implements Function1 {
    /**
     * Kept separate from FaqIdentityMapper, so changing one mapping leaves the other alone.
     */
    public static final FaqCategoriesIdentityMapper INSTANCE;

    public final f_2 apply(e_2 res) {
        return res;
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not an e_2 throws ClassCastException here.
        return apply((e_2) o);
    }

    FaqCategoriesIdentityMapper() {
        super(1);
    }

    static {
        FaqCategoriesIdentityMapper instance = new FaqCategoriesIdentityMapper();
        INSTANCE = instance;
    }
}
