/*
 * Serves as the button handler for the consent detail sheet. invoke unboxes its argument to a
 * boolean, and onToggle does nothing with it, so the button changes no consent state here.
 */
package com.norsavio.mobilx.ui.clarification;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ConsentToggleCallback extends Lambda implements Function1 {

    public static final ConsentToggleCallback INSTANCE = new ConsentToggleCallback();

    ConsentToggleCallback() {
        super(1);
    }

    public final void onToggle(boolean it) { }

    @Override
    public Object invoke(Object value) {
        this.onToggle((Boolean) value);
        return Unit.INSTANCE;
    }
}
