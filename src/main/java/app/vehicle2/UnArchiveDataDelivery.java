/*
 * Wraps a no-argument callback so it can be passed where a Function0 returning Unit is expected.
 * Invoking it runs the callback once and returns Unit.
 */
package app.vehicle2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class UnArchiveDataDelivery extends Lambda implements Function0 {
    final Function0 $callback;

    UnArchiveDataDelivery(Function0 function0) {
        super(0);
        this.$callback = function0;
    }

    @Override
    public Object invoke() {
        deliver();
        return Unit.INSTANCE;
    }

    public final void deliver() {
        this.$callback.invoke();
    }
}
