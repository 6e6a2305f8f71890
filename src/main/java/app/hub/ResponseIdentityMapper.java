/*
 * Identity mapper for flatMap in getLoggedInUser: the argument is cast to Single and returned
 * unchanged, so flatMap flattens the nested Single.
 */
package app.hub;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ResponseIdentityMapper extends Lambda implements Function1 {

    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final ResponseIdentityMapper INSTANCE = new ResponseIdentityMapper();

    ResponseIdentityMapper() {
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
