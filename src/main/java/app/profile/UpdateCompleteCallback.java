package app.profile;

import fh.v_2;

import qh.a_2;

import rh.o_2;

// Runs the success callback once the update response has been handled.
final class UpdateCompleteCallback extends o_2 implements a_2 {
    final a_2 callback;

    UpdateCompleteCallback(a_2 callback) {
        super(0);
        this.callback = callback;
    }

    public final void invokeCallback() {
        // The wrapped callback runs each time this is invoked; it is not guarded.
        callback.invoke();
    }

    @Override
    public Object invoke() {
        // Returns v_2.a rather than any value from the callback.
        invokeCallback();
        return v_2.a;
    }
}
