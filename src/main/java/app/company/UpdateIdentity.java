/*
 * Holds one shared function object that returns the Single it is given, so updateCompany can
 * flatten a Single of a Single into the inner response.
 */
package app.company;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Passes the inner request through unchanged so it can be flattened.
final class UpdateIdentity extends Lambda<SingleSource> implements Function1<Single, SingleSource> {
    public static final UpdateIdentity INSTANCE = new UpdateIdentity();

    UpdateIdentity() {
        super(1);
    }

    @Override
    public final SingleSource invoke(Single res) {
        Intrinsics.checkNotNullParameter(res, "res");
        // Returning the same object lets flatMap subscribe to the API call's own Single.
        return res;
    }
}
