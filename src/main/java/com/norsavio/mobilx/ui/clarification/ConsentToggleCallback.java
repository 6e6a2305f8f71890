package com.norsavio.mobilx.ui.clarification;

import fh.v_2;

import qh.l_2;

import rh.o_2;

/**
 * Shared handler for the detail sheet's button. It discards the boolean it is given.
 */
final class ConsentToggleCallback extends o_2 implements l_2 {

    public static final ConsentToggleCallback INSTANCE = new ConsentToggleCallback();

    ConsentToggleCallback() {
        super(1);
    }

    public final void onToggle(boolean it) { }

    @Override
    public Object invoke(Object value) {
        this.onToggle((Boolean) value);
        return v_2.a;
    }
}
