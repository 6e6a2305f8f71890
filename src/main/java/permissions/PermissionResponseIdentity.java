/*
 * Shared, stateless function object used by getPermission as its flatMap mapper, so the Single
 * from the permission call becomes the chain's result. invoke rejects null and casts its argument
 * to Single.
 */
package permissions;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Passes the permission request through unchanged as its source.
final class PermissionResponseIdentity extends Lambda implements Function1 {
    public static final PermissionResponseIdentity INSTANCE = new PermissionResponseIdentity();

    PermissionResponseIdentity() {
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
