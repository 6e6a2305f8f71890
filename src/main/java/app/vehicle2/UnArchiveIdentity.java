package app.vehicle2;

import jg.e_2;
import jg.f_2;

import qh.Function1;

import rh.Lambda;

/* Passes the response stream through unchanged. */
final class UnArchiveIdentity extends Lambda implements Function1 {
    public static final UnArchiveIdentity INSTANCE = new UnArchiveIdentity();

    UnArchiveIdentity() {
        super(1);
    }

    /**
     * Returns the same object unchanged, now typed as f_2.
     */
    public final f_2 invoke(e_2 res) {
        return res;
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not e_2 throws ClassCastException.
        return invoke((e_2) o);
    }
}
