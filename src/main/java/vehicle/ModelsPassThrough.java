/*
 * Holds one shared, stateless function that returns the Single it receives, so loadModels can
 * flatten the Single produced by the models API call.
 */
package vehicle;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Identity mapping used to flatten the nested models request.
final class ModelsPassThrough extends Lambda implements Function1 {
    public static final ModelsPassThrough INSTANCE = new ModelsPassThrough();

    ModelsPassThrough() {
        super(1);
    }

    /**
     * Fails on null; otherwise the same Single is returned untouched.
     */
    public final SingleSource passThrough(Single single) {
        Intrinsics.checkNotNullParameter(single, "res");
        return single;
    }

    @Override
    public Object invoke(Object o) {
        return passThrough((Single) o);
    }
}
