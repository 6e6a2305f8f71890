/*
 * Identity mapper for flatMap in updateUserInfo: the update call's result is cast to Single and
 * returned as is, letting flatMap flatten the nested Single.
 */
package app.profile;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ProfileUpdateIdentityMapper extends Lambda implements Function1 {

    /**
     * Stateless, so a single shared instance is enough.
     */
    public static final ProfileUpdateIdentityMapper INSTANCE = new ProfileUpdateIdentityMapper();

    ProfileUpdateIdentityMapper() {
        super(1);
    }

    public final SingleSource map(Single res) {
        return res;
    }

    @Override
    public Object invoke(Object o) {
        // Non-Single arguments throw ClassCastException before mapping.
        return map((Single) o);
    }
}
