/*
 * Shared, stateless function object used by updatePermission as its flatMap mapper, so the update
 * call's Single becomes the chain's result. invoke rejects null and casts its argument to Single.
 */
package permissions;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Passes the update request through unchanged as its source.
final class UpdateResponseIdentity extends Lambda implements Function1 {
    public static final UpdateResponseIdentity INSTANCE = new UpdateResponseIdentity();

    UpdateResponseIdentity() {
        super(1);
    }

    public final SingleSource identity(Single res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object o) {
        return identity((Single) o);
    }
}
