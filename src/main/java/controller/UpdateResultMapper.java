/*
 * Identity function object for updateVehicle: its shared INSTANCE takes a Single, throws if it is
 * null, and returns that same Single as a SingleSource, so flatMap subscribes to the API result
 * unchanged.
 */
package controller;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UpdateResultMapper extends Lambda implements Function1 {
    public static final UpdateResultMapper INSTANCE = new UpdateResultMapper();

    UpdateResultMapper() {
        // Arity 1 matches the single argument invoke takes.
        super(1);
    }

    public final SingleSource unwrap(Single res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not an Single throws ClassCastException here.
        return unwrap((Single) o);
    }
}
