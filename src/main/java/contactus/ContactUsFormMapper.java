package contactus;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Flattens the lazily built request into the resulting stream.
final class ContactUsFormMapper extends Lambda implements Function1 {
    public static final ContactUsFormMapper INSTANCE = new ContactUsFormMapper();

    ContactUsFormMapper() {
        super(1);
    }

    /**
     * Returns its argument unchanged, and since Single must already be an SingleSource to compile, no
     * conversion happens.
     */
    public final SingleSource invoke(Single res) {
        return res;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Single) o);
    }
}
