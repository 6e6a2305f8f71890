package app.vehicle2;

import jg.e_2;
import jg.f_2;

import qh.Function1;

import rh.Lambda;

/* Passes the response stream through unchanged. */
final class ArchivedIdentity extends Lambda implements Function1 {
    public static final ArchivedIdentity INSTANCE = new ArchivedIdentity();

    ArchivedIdentity() {
        super(1);
    }

    /**
     * Returns the stream unchanged, only retyped as f_2.
     */
    public final f_2 invoke(e_2 res) {
        return res;
    }

    @Override
    public Object invoke(Object o) {
        // Other argument types throw ClassCastException.
        return invoke((e_2) o);
    }
}
