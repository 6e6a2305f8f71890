/*
 * Used by confirmDeleteAccount: mapConfirmDeleteAccountResult passes in the Single from
 * confirmDeleteAccountMailOtp, and flatMap subscribes to what comes back. The single INSTANCE
 * holds no state, so one object can serve all calls. A non-Single argument to invoke throws
 * ClassCastException.
 */
package app.account;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Identity mapper for the delete-account confirmation; map returns res itself, typed as SingleSource.
 */
final class ConfirmDeleteAccountResultMapper extends Lambda implements Function1 {
    public static final ConfirmDeleteAccountResultMapper INSTANCE = new ConfirmDeleteAccountResultMapper();

    ConfirmDeleteAccountResultMapper() {
        super(1);
    }

    public final SingleSource map(Single res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object obj) {
        return map((Single) obj);
    }
}
