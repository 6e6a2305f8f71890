package contactus;

import jg.e_2;
import jg.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Flattens the lazily built request into the resulting stream.
final class CompanyVehiclesMapper extends Lambda implements Function1 {
    public static final CompanyVehiclesMapper INSTANCE = new CompanyVehiclesMapper();

    CompanyVehiclesMapper() {
        super(1);
    }

    /**
     * Returns its argument unchanged, and since e_2 must already be an f_2 to compile, no
     * conversion happens.
     */
    public final f_2 invoke(e_2 res) {
        return res;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((e_2) o);
    }
}
