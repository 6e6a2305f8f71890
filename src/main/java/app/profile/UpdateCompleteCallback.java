package app.profile;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Runs the success callback once the update response has been handled.
final class UpdateCompleteCallback extends Lambda implements Function0 {
    final Function0 callback;

    UpdateCompleteCallback(Function0 callback) {
        super(0);
        this.callback = callback;
    }

    public final void invokeCallback() {
        // The wrapped callback runs each time this is invoked; it is not guarded.
        callback.invoke();
    }

    @Override
    public Object invoke() {
        // Returns Unit.INSTANCE rather than any value from the callback.
        invokeCallback();
        return Unit.INSTANCE;
    }
}
