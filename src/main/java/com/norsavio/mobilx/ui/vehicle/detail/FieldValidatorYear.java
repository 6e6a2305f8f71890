package com.norsavio.mobilx.ui.vehicle.detail;

import com.norsavio.mobilx.utils.ValidatedInputLayout;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Stateless check for the year field, run through the not-blank, no-leading-space rule. A null
 * state Boolean throws on unboxing.
 */
final class FieldValidatorYear extends Lambda implements Function2 {
    public static final FieldValidatorYear instance = new FieldValidatorYear();

    FieldValidatorYear() {
        super(2);
    }

    @Override
    public Object invoke(Object input, Object state) {
        return this.validate((ValidatedInputLayout) input, (Boolean) state);
    }

    public final Boolean validate(ValidatedInputLayout input, boolean state) {
        return input.validateStartNotSpace(state);
    }
}
