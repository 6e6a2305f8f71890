/*
 * Wraps ValidatedInputLayout.validateNameLetters as a Kotlin two-argument function for the vehicle
 * type field.
 */
package com.norsavio.mobilx.ui.vehicle.detail;

import com.norsavio.mobilx.utils.ValidatedInputLayout;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class FieldValidatorVehicleType extends Lambda implements Function2 {
    /**
     * A single stateless instance is passed to setValidator in VehicleDetailActivity.
     */
    public static final FieldValidatorVehicleType instance = new FieldValidatorVehicleType();

    FieldValidatorVehicleType() {
        super(2);
    }

    @Override
    public Object invoke(Object input, Object state) {
        // The Boolean is unboxed to call validate, so a null state throws NullPointerException,
        // and other argument types fail the casts with ClassCastException.
        return this.validate((ValidatedInputLayout) input, (Boolean) state);
    }

    public final Boolean validate(ValidatedInputLayout input, boolean state) {
        return input.validateNameLetters(state);
    }
}
