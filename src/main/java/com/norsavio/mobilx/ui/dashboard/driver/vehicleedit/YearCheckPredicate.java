package com.norsavio.mobilx.ui.dashboard.driver.vehicleedit;

import com.norsavio.mobilx.utils.ValidatedInputLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Validator attached to the year field. It defers entirely to validateStartNotSpace with the flag
 * it receives.
 */
final class YearCheckPredicate extends Lambda<Boolean> implements Function2<ValidatedInputLayout, Boolean, Boolean> {
    public static final YearCheckPredicate INSTANCE = new YearCheckPredicate();

    YearCheckPredicate() {
        super(2);
    }

    public final Boolean check(ValidatedInputLayout validatedInputLayout, boolean z) {
        return validatedInputLayout.validateStartNotSpace(z);
    }

    @Override
    public Boolean invoke(ValidatedInputLayout validatedInputLayout, Boolean z) {
        return check(validatedInputLayout, z);
    }
}
