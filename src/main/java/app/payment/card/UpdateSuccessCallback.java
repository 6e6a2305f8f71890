/*
 * A zero-argument Function0 that wraps the caller's handleOnSuccess for handleResponse. Calling it
 * runs that callback and returns Unit.INSTANCE.
 */
package app.payment.card;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class UpdateSuccessCallback extends Lambda implements Function0 {
    final Function0 callback;

    UpdateSuccessCallback(Function0 function0) {
        super(0);
        this.callback = function0;
    }

    public final void invokeCallback() {
        this.callback.invoke();
    }

    @Override
    public Object invoke() {
        invokeCallback();
        return Unit.INSTANCE;
    }
}
