/*
 * Singleton function that returns the Single it receives unchanged; getInvoicePeriods uses it in
 * flatMap to unwrap the Single produced by the API call.
 */
package app.invoice;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class PeriodsIdentityMapper extends Lambda implements Function1 {
    public static final PeriodsIdentityMapper INSTANCE = new PeriodsIdentityMapper();

    PeriodsIdentityMapper() {
        super(1);
    }

    public final SingleSource invoke(Single res) {
        return res;
    }

    @Override
    public Object invoke(Object single) {
        return invoke((Single) single);
    }
}
