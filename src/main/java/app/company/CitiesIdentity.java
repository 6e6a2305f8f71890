/*
 * Holds one shared function object that returns the Single it is given, so fetchCities can flatten
 * a Single of a Single into the inner response.
 */
package app.company;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Passes the inner request through unchanged so it can be flattened.
final class CitiesIdentity extends Lambda<SingleSource> implements Function1<Single, SingleSource> {
    public static final CitiesIdentity INSTANCE = new CitiesIdentity();

    CitiesIdentity() {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
    }

    @Override
    public final SingleSource invoke(Single res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }
}
