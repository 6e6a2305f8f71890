package com.norsavio.mobilx.ui.vehicle.detail;

import com.norsavio.mobilx.utils.ValidatedInputLayout;

import qh.p_2;

import rh.o_2;

/**
 * Stateless check for the year field, run through the name-letters rule. A null state Boolean
 * throws on unboxing.
 */
final class FieldValidatorYear extends o_2 implements p_2 {
    public static final FieldValidatorYear instance = new FieldValidatorYear();

    FieldValidatorYear() {
        super(2);
    }

    @Override
    public Object invoke(Object input, Object state) {
        return this.validate((ValidatedInputLayout) input, (Boolean) state);
    }

    public final Boolean validate(ValidatedInputLayout input, boolean state) {
        return input.validateNameLetters(state);
    }
}
