/*
 * Wraps ValidatedInputLayout.validateNameLetters as a Kotlin two-argument function, and
 * VehicleDetailActivity gives it to the model field as that field's validator.
 */
package com.norsavio.mobilx.ui.vehicle.detail;

import com.norsavio.mobilx.utils.ValidatedInputLayout;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class FieldValidatorModel extends Lambda implements Function2 {
    public static final FieldValidatorModel instance = new FieldValidatorModel();

    FieldValidatorModel() {
        super(2);
    }

    @Override
    public Object invoke(Object input, Object state) {
        // The casts throw ClassCastException on wrong argument types, and a null state Boolean
        // throws NullPointerException when unboxed.
        return this.validate((ValidatedInputLayout) input, (Boolean) state);
    }

    public final Boolean validate(ValidatedInputLayout input, boolean state) {
        return input.validateNameLetters(state);
    }
}
