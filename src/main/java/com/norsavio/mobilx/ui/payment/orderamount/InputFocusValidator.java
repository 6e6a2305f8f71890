/*
 * Stateless two-argument validator shared through INSTANCE. It casts its arguments to the amount
 * input layout and a Boolean, then returns that layout's validateAmount result.
 * setupContinueButton hands it to bindValidation.
 */
package com.norsavio.mobilx.ui.payment.orderamount;

import com.norsavio.mobilx.utils.CustomLabelInputLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InputFocusValidator extends Lambda implements Function2 {
    public static final InputFocusValidator INSTANCE = new InputFocusValidator();

    InputFocusValidator() {
        super(2);
    }

    @Override
    public Object invoke(Object input, Object focusChanged) {
        CustomLabelInputLayout inputLayout = (CustomLabelInputLayout) input;
        // Unboxing requires a non-null Boolean; a null here would throw NullPointerException.
        boolean hasFocusChanged = (Boolean) focusChanged;
        Intrinsics.checkNotNullParameter(inputLayout, "it");
        return inputLayout.validateAmount(hasFocusChanged);
    }
}
