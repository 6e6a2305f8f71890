package controller;

import jg.e_2;
import jg.f_2;

import qh.l_2;

import rh.n_2;
import rh.o_2;

final class BrandsResultMapper extends o_2 implements l_2 {
    public static final BrandsResultMapper INSTANCE = new BrandsResultMapper();

    BrandsResultMapper() {
        super(1);
    }

    /**
     * Returns its argument unchanged, so the chain receives the same object.
     */
    public final f_2 unwrap(e_2 res) {
        n_2.g(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not an e_2 throws ClassCastException here.
        return unwrap((e_2) o);
    }
}
