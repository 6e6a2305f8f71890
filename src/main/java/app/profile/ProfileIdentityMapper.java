/*
 * Identity mapper for flatMap in fetchUserInfo: it casts the fetched result to Single and returns
 * it unchanged, so flatMap subscribes to it.
 */
package app.profile;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ProfileIdentityMapper extends Lambda implements Function1 {

    /**
     * Stateless, so one shared instance is reused.
     */
    public static final ProfileIdentityMapper INSTANCE = new ProfileIdentityMapper();

    ProfileIdentityMapper() {
        super(1);
    }

    public final SingleSource map(Single res) {
        return res;
    }

    @Override
    public Object invoke(Object o) {
        // Non-Single arguments throw ClassCastException.
        return map((Single) o);
    }
}
