/*
 * Wraps a caller's Function0 so confirmVehicle can pass it to handleResponse as a success
 * callback; invoke runs the wrapped function, and any value it returns is discarded.
 */
package controller;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ConfirmSuccessCallback extends Lambda implements Function0 {
    final Function0 callback;

    ConfirmSuccessCallback(Function0 callback) {
        // Arity 0, since invoke takes no arguments.
        super(0);
        this.callback = callback;
    }

    public final void run() {
        callback.invoke();
    }

    /**
     * Runs the wrapped callback, then always returns Unit.INSTANCE.
     */
    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
