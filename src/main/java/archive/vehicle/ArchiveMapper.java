package archive.vehicle;

import jg.e_2;
import jg.f_2;

import qh.l_2;

import rh.n_2;
import rh.o_2;

final class ArchiveMapper extends o_2 implements l_2 {
    public static final ArchiveMapper INSTANCE = new ArchiveMapper();

    ArchiveMapper() {
        super(1);
    }

    /**
     * Returns the response stream unchanged; INSTANCE has no fields, so one instance serves every
     * request.
     */
    public final f_2 mapResult(e_2 res) {
        n_2.g(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not an e_2 throws ClassCastException.
        return this.mapResult((e_2) o);
    }
}
