package controller;

import fh.v_2;

import qh.a_2;

import rh.o_2;

final class UpdateSuccessCallback extends o_2 implements a_2 {
    final a_2 callback;

    UpdateSuccessCallback(a_2 callback) {
        super(0);
        this.callback = callback;
    }

    public final void run() {
        callback.invoke();
    }

    /**
     * Runs the wrapped callback, then always returns v_2.a.
     */
    @Override
    public Object invoke() {
        run();
        return v_2.a;
    }
}
