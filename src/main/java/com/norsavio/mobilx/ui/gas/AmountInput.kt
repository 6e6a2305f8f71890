package com.norsavio.mobilx.ui.gas

import com.norsavio.mobilx.utils.CustomLabelInputLayout

/**
 * The amount field's checks as GasFragment calls them. validateOneTimeLimit validates on every
 * change (errors shown at once) and runs validationCalled after each check.
 */
fun CustomLabelInputLayout.validateOneTimeLimit(
    afterTextChanged: (CustomLabelInputLayout, Boolean) -> Boolean,
    validationCalled: () -> Unit
) = bindValidation(
    { input: Any?, showError: Any? -> afterTextChanged(input as CustomLabelInputLayout, showError as Boolean) },
    validationCalled,
    true
)

/** At least minLimit, at most the remaining limit (maxLimit) and the one-time limit (maxBefore). */
fun CustomLabelInputLayout.validateAmount(showError: Boolean, minLimit: Int, maxLimit: Int, maxBefore: Int) =
    validatePurchaseLimit(showError, minLimit, maxLimit, maxBefore)
