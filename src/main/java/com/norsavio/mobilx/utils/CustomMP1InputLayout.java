/*
 * Shows and validates a card-number field inside an inflated layout, and keeps its end icon tint
 * and error styling in step with focus, content and validation. The constructor inflates the
 * binding, sets the first tint and installs a focus listener that only retints. setValidator swaps
 * that listener for one that validates on focus loss and also clears the error on every edit.
 * showError and clearError share savedBoxStrokeColor so the stroke color that was in place before
 * the error comes back afterwards. validate checks for an empty field first and then for a valid
 * card number.
 */
package com.norsavio.mobilx.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import app.binding.CustomMp1InputBinding;

import app.ui.CancelListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import tr.com.opet.otobilim.R;

public final class CustomMP1InputLayout extends TextInputLayout implements CancelListener {
    private CustomMp1InputBinding binding;
    private boolean showErrorMessage;
    private boolean valid;
    /**
     * Stroke color saved by the first showError and put back by clearError. Null means no error
     * styling is applied, so repeated showError calls never save the error color in place of the
     * original.
     */
    private Integer savedBoxStrokeColor;

    public CustomMP1InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        CustomMp1InputBinding inflate = CustomMp1InputBinding.inflate(
                LayoutInflater.from(context), this, true
        );
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflate;
        // The tint is set once after inflation so the icon matches the unfocused, empty state
        // before any focus event arrives.
        updateEndIconTint();
        this.binding.etCustom.setOnFocusChangeListener((view, hasFocus) ->
                CustomMP1InputLayout.handleFocusChange(CustomMP1InputLayout.this, view, hasFocus)
        );
    }

    /**
     * Focus listener installed by setValidator. It validates only when focus is lost: it sets
     * showErrorMessage, calls the validator with this layout and true, and stores the result,
     * which must be a Boolean, in valid. It then runs afterValidation.
     */
    private static final void handleFocusValidation(
            CustomMP1InputLayout customMP1InputLayout,
            Function2 validate,
            Function0 afterValidation,
            View view,
            boolean hasFocus
    ) {
        Intrinsics.checkNotNullParameter(customMP1InputLayout, "this$0");
        Intrinsics.checkNotNullParameter(validate, "$validate");
        Intrinsics.checkNotNullParameter(afterValidation, "$afterValidation");


        // The tint is recomputed before validation, so a validator that calls showError ends with
        // the error tint rather than the focus tint.
        customMP1InputLayout.onFocusChanged(hasFocus);
        if (!hasFocus) {
            customMP1InputLayout.showErrorMessage = true;
            customMP1InputLayout.valid = (Boolean) validate.invoke(customMP1InputLayout, true);
           afterValidation.invoke();
        }
    }

    private static final void clearErrorOnTextChange(CustomMP1InputLayout customMP1InputLayout) {
        Intrinsics.checkNotNullParameter(customMP1InputLayout, "this$0");
        customMP1InputLayout.clearError();
    }

    private static final void handleFocusChange(
            CustomMP1InputLayout customMP1InputLayout,
            View view,
            boolean hasFocus
    ) {
        Intrinsics.checkNotNullParameter(customMP1InputLayout, "this$0");
        customMP1InputLayout.onFocusChanged(hasFocus);
    }

    /**
     * A view holds one focus listener, so this replaces the constructor's listener. Tint updates
     * continue only because handleFocusValidation calls onFocusChanged itself.
     */
    public final void setValidator(Function2 validate, Function0 afterValidation) {
        Intrinsics.checkNotNullParameter(validate, "validate");
        Intrinsics.checkNotNullParameter(afterValidation, "afterValidation");
        this.binding.etCustom.setOnFocusChangeListener((view, hasFocus) ->
                CustomMP1InputLayout.handleFocusValidation(
                        CustomMP1InputLayout.this,
                        validate,
                        afterValidation,
                        view,
                        hasFocus
                )
        );
        // Any edit removes the error styling, so an error stays visible only until the user types
        // again.
        this.binding.etCustom.setTextChangeListener(() ->
                CustomMP1InputLayout.clearErrorOnTextChange(CustomMP1InputLayout.this)
        );
    }

    /**
     * hasFocus is ignored and the tint is recomputed from the field's current focus and length.
     */
    public final void onFocusChanged(boolean hasFocus) {
        updateEndIconTint();
    }

    public final void clearError() {
        CustomMp1InputBinding binding = this.binding;
        // Error mode is turned off before updateEndIconTint runs at the end; otherwise the tint
        // check would still pick the error color.
        binding.inputLayout.setErrorEnabled(false);
        if (savedBoxStrokeColor != null) {
            binding.inputLayout.setBoxStrokeColor(savedBoxStrokeColor);
            savedBoxStrokeColor = null;
        }
        binding.etCustom.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.bg_focusable_edit_text));
        updateEndIconTint();
    }

    public final boolean getValid() {
        return valid;
    }

    public final void showError(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        CustomMp1InputBinding binding = this.binding;
        binding.inputLayout.setError(text);
        binding.inputLayout.setErrorEnabled(true);
        binding.inputLayout.setErrorIconDrawable(null);
        if (savedBoxStrokeColor == null) {
            // Saved only when nothing is saved yet, so the color kept is the one in place before
            // the first error.
            savedBoxStrokeColor = binding.inputLayout.getBoxStrokeColor();
        }
        binding.inputLayout.setBoxStrokeColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.dark_error));
        binding.etCustom.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.bg_border_red));
        binding.inputLayout.setEndIconTintList(androidx.core.content.ContextCompat.getColorStateList(getContext(), R.color.dark_error));
    }

    /**
     * Colors are chosen by priority: error enabled gives the error color, an unfocused empty field
     * gives light gray, and anything else gives dark blue. For example, an unfocused field holding
     * "4" has length 1, so it gets dark blue.
     */
    public final void updateEndIconTint() {
        CustomMp1InputBinding binding = this.binding;
        if (binding.inputLayout.isErrorEnabled()) {
            binding.inputLayout.setEndIconTintList(androidx.core.content.ContextCompat.getColorStateList(getContext(), R.color.dark_error));
        } else if (!binding.etCustom.isFocused() && binding.etCustom.getLength() <= 0) {
            binding.inputLayout.setEndIconTintList(androidx.core.content.ContextCompat.getColorStateList(getContext(), R.color.lighter_gray));
        } else {
            binding.inputLayout.setEndIconTintList(androidx.core.content.ContextCompat.getColorStateList(getContext(), R.color.darker_blue));
        }
    }

    /**
     * The empty check runs before the card-number check. With showErrorFlag false the error is
     * always cleared, even when the result is false. Example: an empty field with flag true shows
     * the cannot-be-blank message and returns false.
     */
    public final boolean validate(boolean showErrorFlag) {
        String errorMessage = null;

        if (binding.etCustom.isEmpty()) {
            errorMessage = getContext().getString(R.string.Error_Common_CanNotBlank);
        } else if (!binding.etCustom.isValidCreditCardNumber()) {
            errorMessage = getContext().getString(R.string.Error_CardNumberField_NumberError);
        }

        if (showErrorFlag && errorMessage != null) {
            showError(errorMessage);
        } else {
            clearError();
        }
        return errorMessage == null;
    }

    @Override
    public void onCancelled() {
        // Clearing focus fires the focus listener if the field had focus, so once a validator is
        // set, cancelling also runs validation.
        this.binding.etCustom.clearFocus();
    }

    public final CustomMp1InputBinding getBinding() {
        return this.binding;
    }

    public final boolean getShowErrorMessage() {
        return this.showErrorMessage;
    }

    public final void setBinding(CustomMp1InputBinding customMp1InputBinding) {
        Intrinsics.checkNotNullParameter(customMp1InputBinding, "<set-?>");
        this.binding = customMp1InputBinding;
    }

    public final void setShowErrorMessage(boolean z) {
        this.showErrorMessage = z;
    }

    public final void setValid(boolean z) {
        this.valid = z;
    }
}
