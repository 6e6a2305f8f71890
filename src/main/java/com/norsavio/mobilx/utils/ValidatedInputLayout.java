/*
 * Base text field wrapping a TextInputLayout binding with input filtering, enabled and disabled
 * styling, and a set of validate methods. Each validator reads the field text and walks a chain of
 * checks in which the first failure picks a localized message. It then shows that message through
 * showError or restores the normal look through resetStyle, and returns whether no message was
 * produced. showError and resetStyle share savedBoxStrokeColor so the original stroke color
 * survives repeated errors. Subclasses supply setValidator.
 */
package com.norsavio.mobilx.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import app.binding.CustomTextInputBinding;
import app.ui.CancelListener;
import app.ui.ValidationsKt;

import kotlin.jvm.internal.Intrinsics;
import tr.com.opet.otobilim.R;

import kotlin.text.StringsKt;
public abstract class ValidatedInputLayout extends TextInputLayout implements CancelListener  {

    /**
     * Written only by setValid and read by isValid and isInputValid. None of the validate methods
     * update it.
     */
    private boolean   valid;
    private boolean   showErrorMessage;
    /**
     * Holds the stroke color from before the first error. It stays null while no error is shown.
     */
    private Integer   savedBoxStrokeColor;

    public CustomTextInputBinding binding;

    /**
     * Kotlin default-argument bridge. Bit 2 of mask marks the second argument as omitted, so null
     * is passed and the caps filter stays inactive. A non-null obj always throws.
     */
    public static void applyInputFilterDefaults(ValidatedInputLayout inputLayout, int maxLength, Boolean isCapitalLettersDisabled, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: applyInputFilter");
        }
        inputLayout.applyInputFilters(maxLength, (mask & 2) != 0 ? null : isCapitalLettersDisabled);
    }

    public final void applyInputFilters(int maxLength, Boolean isCapitalLettersDisabled) {
        // Replaces any filters already on the edit text. Android runs them in array order, each on
        // the previous one's output: symbols are filtered, then the length is capped at maxLength,
        // then text is lower-cased when isCapitalLettersDisabled is TRUE.
        this.getBinding().etCustom.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
                return ValidatedInputLayout.applySymbolFilter(charSequence, i, i2, spanned, i3, i4);
            }
        }, new InputFilter.LengthFilter(maxLength), new ConditionalCapsFilter(isCapitalLettersDisabled)});
    }

    private static CharSequence applySymbolFilter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        MobileUtils.Companion2 companion = MobileUtils.Companion;
        Intrinsics.checkNotNullExpressionValue(charSequence, "source");
        // Only the source range i to i2 is passed on; the destination span and offsets are not
        // used.
        return companion.filterSymbols(charSequence, i, i2);
    }

    public final void resetStyle() {
        CustomTextInputBinding binding = getBinding();
        binding.inputLayout.setErrorEnabled(false);
        // The stroke color is restored only if showError saved one, and is then cleared so the
        // next error saves afresh.
        if (savedBoxStrokeColor != null) {
            binding.inputLayout.setBoxStrokeColor(savedBoxStrokeColor);
            savedBoxStrokeColor = null;
        }
        binding.etCustom.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_focusable_edit_text));
        // The end icon tint is recomputed after error mode is switched off, so it follows focus
        // and text again.
        updateEndIconTint();
    }

    public final void clearText() {
        this.getBinding().etCustom.getText().clear();
    }

    /**
     * Besides restyling, this disables the edit text itself; enableStyle reverses both.
     */
    public final void disableStyle() {
        CustomTextInputBinding binding = getBinding();
        binding.inputLayout.setEndIconTintList(ContextCompat.getColorStateList(getContext(), R.color.dark_gray));
        View editText = binding.etCustom;
        editText.setBackgroundResource(R.drawable.bg_disabled);
        editText.setEnabled(false);
    }

    public final void enableStyle() {
        CustomTextInputBinding binding = getBinding();
        binding.inputLayout.setEndIconTintList(ContextCompat.getColorStateList(getContext(), R.color.lighter_gray));
        View editText = binding.etCustom;
        editText.setBackgroundResource(R.drawable.bg_enabled);
        editText.setEnabled(true);
    }

    public final boolean isValid() {
        return this.valid;
    }

    public final void showError(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        CustomTextInputBinding binding = getBinding();
        binding.inputLayout.setError(str);
        binding.inputLayout.setErrorEnabled(true);
        // Clearing the error icon leaves the end icon in place, tinted red below.
        binding.inputLayout.setErrorIconDrawable(null);
        // The color is saved only on the first error, so repeated errors do not overwrite it with
        // the error color.
        if (savedBoxStrokeColor == null) {
            savedBoxStrokeColor = binding.inputLayout.getBoxStrokeColor();
        }
        binding.inputLayout.setBoxStrokeColor(ContextCompat.getColor(getContext(), R.color.dark_error));
        binding.etCustom.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_border_red));
        binding.inputLayout.setEndIconTintList(ContextCompat.getColorStateList(getContext(), R.color.dark_error));
    }

    /**
     * Error mode wins over everything else. Otherwise a focused field or one holding text tints
     * blue, and an empty unfocused field tints gray.
     */
    public void updateEndIconTint() {
        CustomTextInputBinding binding = getBinding();
        if (binding.inputLayout.isErrorEnabled()) {
            binding.inputLayout.setEndIconTintList(ContextCompat.getColorStateList(getContext(), R.color.dark_error));
        } else if (getBinding().etCustom.isFocused() || !(getBinding().etCustom.getText() == null || getBinding().etCustom.getText().length() == 0)) {
            binding.inputLayout.setEndIconTintList(ContextCompat.getColorStateList(getContext(), R.color.darker_blue));
        } else {
            binding.inputLayout.setEndIconTintList(ContextCompat.getColorStateList(getContext(), R.color.lighter_gray));
        }
    }

    public final boolean validateFullName(boolean showErrorVisual) {
        CustomTextInputBinding binding = getBinding();
        String inputText = getInputText();
        // The checks run in order and the first failure sets the message. Example: " a" reports
        // the leading-space message, not the minimum-length one.
        String string = inputText.length() == 0 ? getContext().getString(R.string.Error_Common_CanNotBlank) : ValidationsKt.startsWithSpace(inputText) ? getContext().getString(R.string.Android_Message_InvalidStartSpace) : !ValidationsKt.isAddressText(inputText) ? getContext().getString(R.string.Common_Alert_NoSpecialCharacters) : ValidationsKt.isNumeric(inputText) ? getContext().getString(R.string.Adress_NotValid_Message) : inputText.length() < 2 ? getContext().getString(R.string.Error_NameField_MinimumCharacter) : null;
        // With showErrorVisual false, the style is reset even for invalid input, yet false is
        // still returned.
        if (showErrorVisual && string != null) {
            showError(string);
        } else {
            resetStyle();
        }
        return string == null;
    }

    public final boolean validateStartNotSpace(boolean showErrorVisual) {
        CustomTextInputBinding binding = getBinding();
        String inputText = getInputText();
        // Only emptiness and a leading space are checked.
        String string = inputText.length() == 0 ? getContext().getString(R.string.Error_Common_CanNotBlank) : ValidationsKt.startsWithSpace(inputText) ? getContext().getString(R.string.Android_Message_InvalidStartSpace) : null;
        if (showErrorVisual && string != null) {
            showError(string);
        } else {
            resetStyle();
        }
        return string == null;
    }

    public final boolean validateCharsAndRange(int min, int max) {
        CustomTextInputBinding binding = getBinding();
        String inputText = getInputText();
        // This always shows errors, with no flag to suppress them. A range failure reuses the
        // minimum-character message.
        String string = inputText.length() == 0 ? getContext().getString(R.string.Error_Common_CanNotBlank) : ValidationsKt.startsWithSpace(inputText) ? getContext().getString(R.string.Android_Message_InvalidStartSpace) : !ValidationsKt.isAlphanumericText(inputText) ? getContext().getString(R.string.Common_Alert_NoSpecialCharacters) : !ValidationsKt.hasLengthBetween(inputText, min, max) ? getContext().getString(R.string.Error_NameField_MinimumCharacter) : null;
        if (string != null) {
            showError(string);
        } else {
            resetStyle();
        }
        return string == null;
    }

    public final boolean validateCompanyName(boolean showErrorVisual) {
        CustomTextInputBinding binding = getBinding();
        String inputText = getInputText();
        // Unlike validateFullName, length is checked before the character set here. Both the
        // alphanumeric and the all-numeric failures share one message.
        String string = inputText.length() == 0 ? getContext().getString(R.string.Error_Common_CanNotBlank) : ValidationsKt.startsWithSpace(inputText) ? getContext().getString(R.string.Android_Message_InvalidStartSpace) : inputText.length() < 2 ? getContext().getString(R.string.Error_NameField_MinimumCharacter) : !ValidationsKt.isAlphanumericText(inputText) ? getContext().getString(R.string.CompanyName_NotValid_Message) : ValidationsKt.isNumeric(inputText) ? getContext().getString(R.string.CompanyName_NotValid_Message) : null;
        if (showErrorVisual && string != null) {
            showError(string);
        } else {
            resetStyle();
        }
        return string == null;
    }

    public final boolean validateEmail(boolean showErrorVisual) {
        CustomTextInputBinding binding = getBinding();
        String inputText = getInputText();
        // The format check goes through InputValidator with the EMAIL type on the untrimmed text.
        String string = inputText.length() == 0 ? getContext().getString(R.string.Error_Common_CanNotBlank) : ValidationsKt.startsWithSpace(inputText) ? getContext().getString(R.string.Android_Message_InvalidStartSpace) : !new InputValidator(InputValidator.ValidationType.EMAIL, inputText).isValid() ? getContext().getString(R.string.Common_Alert_WrongEmailFormat) : null;
        if (showErrorVisual && string != null) {
            showError(string);
        } else {
            resetStyle();
        }
        return string == null;
    }

    public final boolean validateNameLetters(boolean showErrorVisual) {
        CustomTextInputBinding binding = getBinding();
        String inputText = getInputText();
        // The final check fails when hasLengthWithoutSpacesAtMost returns false for 2. Surname
        // uses 1 for the same check.
        String string = inputText.length() == 0 ? getContext().getString(R.string.Error_Common_CanNotBlank) : ValidationsKt.startsWithSpace(inputText) ? getContext().getString(R.string.Android_Message_InvalidStartSpace) : inputText.length() < 2 ? getContext().getString(R.string.Error_NameField_MinimumCharacter) : !ValidationsKt.isTurkishPersonName(inputText) ? getContext().getString(R.string.Common_Alert_OnlyLetters) : !ValidationsKt.hasLengthWithoutSpacesAtMost(inputText, 2) ? getContext().getString(R.string.Name_NotValid_Message) : null;
        if (showErrorVisual && string != null) {
            showError(string);
        } else {
            resetStyle();
        }
        return string == null;
    }

    public final boolean validateTckn() {
        CustomTextInputBinding binding = getBinding();
        String trimmedText = getTrimmedText();
        // The trimmed text is used, so surrounding spaces neither fail the field nor reach
        // InputValidator. Errors are always shown.
        String string = trimmedText.length() == 0 ? getContext().getString(R.string.Error_Common_CanNotBlank) : !new InputValidator(InputValidator.ValidationType.IDENTITY_NUMBER, trimmedText).isValid() ? getContext().getString(R.string.Common_Alert_WrongFormatTckn) : null;
        if (string != null) {
            showError(string);
        } else {
            resetStyle();
        }
        return string == null;
    }

    public final boolean validateSurname(boolean showErrorVisual) {
        CustomTextInputBinding binding = getBinding();
        String inputText = getInputText();
        String string = inputText.length() == 0 ? getContext().getString(R.string.Error_Common_CanNotBlank) : ValidationsKt.startsWithSpace(inputText) ? getContext().getString(R.string.Android_Message_InvalidStartSpace) : inputText.length() < 2 ? getContext().getString(R.string.Error_NameField_MinimumCharacter) : !ValidationsKt.isTurkishPersonName(inputText) ? getContext().getString(R.string.Common_Alert_OnlyLetters) : !ValidationsKt.hasLengthWithoutSpacesAtMost(inputText, 1) ? getContext().getString(R.string.Surname_NotValid_Message) : null;
        if (showErrorVisual && string != null) {
            showError(string);
        } else {
            resetStyle();
        }
        return string == null;
    }

    public final boolean validateTaxNumber(boolean showErrorVisual, boolean required) {
        CustomTextInputBinding binding = getBinding();
        String trimmedText = getTrimmedText();
        // An optional tax number is only checked when something was entered
        String string = required ? trimmedText.length() == 0 ? getContext().getString(R.string.Error_Common_CanNotBlank) : trimmedText.length() > 0 && trimmedText.length() != 10 ? getContext().getString(R.string.Common_Alert_MustBe10Digit) : !new InputValidator(InputValidator.ValidationType.VKN_IDENTITY_NUMBER, trimmedText).isValid() ? getContext().getString(R.string.Common_Alert_WrongFormatVkn) : !ValidationsKt.isNumeric(trimmedText) ? getContext().getString(R.string.Common_Alert_TaxNumberFormatAlert) : null : trimmedText.length() != 0 ? !ValidationsKt.isNumeric(trimmedText) ? getContext().getString(R.string.Common_Alert_TaxNumberFormatAlert) : trimmedText.length() != 10 ? getContext().getString(R.string.Common_Alert_MustBe10Digit) : null : null;
        if (showErrorVisual && string != null) {
            showError(string);
        } else {
            resetStyle();
        }
        return string == null;
    }

    @Override
    public void onCancelled() {
        // Dropping focus also lets the end icon tint fall back through updateEndIconTint's focus
        // test.
        getBinding().etCustom.clearFocus();
    }

    /**
     * Every method reaches the views through this. The constructor does not set binding, so
     * setBinding must run first.
     */
    // Implemented by the concrete fields (CustomTextInputLayout).
    public abstract void setValidator(kotlin.jvm.functions.Function2<? super ValidatedInputLayout, ? super Boolean, Boolean> validate, kotlin.jvm.functions.Function0 afterValidation);

    public final CustomTextInputBinding getBinding() {
        // The trailing return null is never reached, because the Kotlin intrinsic always throws
        // UninitializedPropertyAccessException while binding is unset.
        CustomTextInputBinding customTextInputBinding = this.binding;
        if (customTextInputBinding != null) {
            return customTextInputBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final String getInputText() {
        // Raw text, leading and trailing spaces included, which the space checks in the validators
        // depend on.
        return getBinding().etCustom.getText().toString();
    }

    public final String getPhoneText() {
        // Removes parentheses and spaces after trimming. Example: "(555) 010 20 30" becomes
        // "5550102030".
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(getTrimmedText(), "(", "", false), ")", "", false), " ", "", false);
    }

    public final boolean getShowErrorMessage() {
        return this.showErrorMessage;
    }

    public final String getTrimmedText() {
        // Used by the TCKN and tax checks so that surrounding spaces are ignored.
        return StringsKt.trim((CharSequence) getInputText()).toString();
    }

    public final void setBinding(CustomTextInputBinding customTextInputBinding) {
        Intrinsics.checkNotNullParameter(customTextInputBinding, "<set-?>");
        this.binding = customTextInputBinding;
    }

    public final void setShowErrorMessage(boolean z) {
        this.showErrorMessage = z;
    }

    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        getBinding().etCustom.setText(str);
    }

    public final void setValid(boolean z) {
        this.valid = z;
    }

    public ValidatedInputLayout(Context context, AttributeSet attributeSet) {
        // No binding is created here, and a null attrs fails the check that follows.
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    // vlist
    public final void addValidation(kotlin.jvm.functions.Function2<? super ValidatedInputLayout, ? super Boolean, Boolean> validate, kotlin.jvm.functions.Function0 afterValidation) {
        // Delegates to the subclass's setValidator without changing anything.
        setValidator(validate, afterValidation);
    }

    public final void enable() {
        // Same as enableStyle, exposed under a shorter name.
        enableStyle();
    }

    public final void disable() {
        // Same as disableStyle.
        disableStyle();
    }

    // profile
    public static void applyInputFilterDefaults$default(ValidatedInputLayout inputLayout, int maxLength, Boolean isCapitalLettersDisabled, int mask, Object obj) {
        // Forwards every argument unchanged, with the same mask and obj rules.
        applyInputFilterDefaults(inputLayout, maxLength, isCapitalLettersDisabled, mask, obj);
    }

    public final boolean isInputValid() {
        // Same value as isValid: the flag last passed to setValid.
        return isValid();
    }
}
