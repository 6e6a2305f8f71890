/*
 * Wraps a masked phone-number field in a Material text input layout, taking its hint from styled
 * attributes and tinting its end icon by focus, content and error state. The constructor installs
 * a mask watcher and a focus listener that only retints the icon. bindValidation later replaces
 * that focus listener with one that validates on blur, and adds a watcher that revalidates once
 * exactly ten digits are typed. showError and resetErrorState share savedBoxStrokeColor so the
 * original stroke colour comes back after an error clears, while valid and showErrorMessage hold
 * the latest verdict and whether typing may show errors.
 */
package com.norsavio.mobilx.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.binding.LayoutMaskedPhoneBinding;
import app.ui.CancelListener;
import app.ui.PrefixMaskTextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import tr.com.opet.otobilim.R;

public final class CustomInputPhoneLayout extends TextInputLayout implements CancelListener {
    private LayoutMaskedPhoneBinding binding;
    /**
     * Stays false until the first blur after bindValidation, so typing shows no error before the
     * user has left the field once; only setShowErrorMessage can clear it again.
     */
    private boolean showErrorMessage;
    /**
     * Last validation verdict; set false whenever the digit count is not exactly ten.
     */
    private boolean valid;
    /**
     * Stroke colour from before the current error; null means no error colour is applied and
     * nothing is saved.
     */
    private Integer savedBoxStrokeColor;

    public CustomInputPhoneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        LayoutMaskedPhoneBinding inflate = LayoutMaskedPhoneBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflate;
        TypedArray customAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.customInputPhoneLayoutAttrs, 0, 0);
        // Index 1 of the custom attribute set supplies the hint, and it is read before recycle
        // because a TypedArray can't be used after that.
        String string = customAttributes.getString(1);
        customAttributes.recycle();
        inflate.inputLayout.setHint(string);
        // The phone input class brings up the phone keypad.
        inflate.etCustom.setInputType(InputType.TYPE_CLASS_PHONE);
        EditText editText = inflate.etCustom;
        Intrinsics.checkNotNullExpressionValue(editText, "etCustom");
        // The mask has ten digit slots grouped three, three, two and two, so a full entry such as
        // "(532) 123 45 67" gives ten digits from getPhoneText.
        PrefixMaskTextWatcher maskedPhoneNumberWatcher = new PrefixMaskTextWatcher("([000]) [000] [00] [00]", null, null, null, false, false, editText, null, null, "(", 446, null);
        inflate.etCustom.addTextChangedListener(maskedPhoneNumberWatcher);
        // Focus changes go first to the mask watcher, then to the icon tint; once bindValidation
        // replaces this listener, the mask watcher no longer receives focus events from here.
        inflate.etCustom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override // android.view.View.OnFocusChangeListener
            public final void onFocusChange(View view, boolean z) {
                maskedPhoneNumberWatcher.onFocusChange(view, z);
                CustomInputPhoneLayout.onInputFocusChanged(CustomInputPhoneLayout.this, view, z);
            }
        });
        // Sets the starting tint, which is lighter gray for an empty, unfocused field.
        refreshIconTint();
    }


    /**
     * Gaining focus always tints the icon darker blue; losing it dims the icon only when at most
     * one digit remains (a lone "(" gives zero digits), otherwise the previous tint stays.
     */
    public final void updateEndIconTint(boolean z) {
        if (z) {
            this.binding.inputLayout.setEndIconTintList(ContextCompat.getColorStateList(getContext(), R.color.darker_blue));
        } else if (getPhoneText().length() <= 1) {
            this.binding.inputLayout.setEndIconTintList(ContextCompat.getColorStateList(getContext(), R.color.lighter_gray));
        }
    }

    /**
     * Switches the field to validation mode: blur calls the caller's validate with this layout and
     * true, while typing runs validatePhone directly. afterValidation runs after every update of
     * valid.
     */
    public final void bindValidation(final Function2<? super CustomInputPhoneLayout, ? super Boolean, Boolean> validate, final Function0 afterValidation) {
        Intrinsics.checkNotNullParameter(validate, "validate");
        Intrinsics.checkNotNullParameter(afterValidation, "afterValidation");
        final LayoutMaskedPhoneBinding currentBinding = this.binding;
        // Replaces the constructor's focus listener and captures the current binding for the blur
        // handler.
        currentBinding.etCustom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override // android.view.View.OnFocusChangeListener
            public final void onFocusChange(View view, boolean z) {
                CustomInputPhoneLayout.onValidatedFocusChanged(CustomInputPhoneLayout.this, validate, afterValidation, currentBinding, view, z);
            }
        });
        TextView textView = currentBinding.etCustom;
        Intrinsics.checkNotNullExpressionValue(textView, "etCustom");
        textView.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit first clears any shown error, so a message never stays beside changed
                // text.
                CustomInputPhoneLayout.this.resetErrorState();
                // Only a complete ten-digit number is checked, and its error appears only once the
                // first blur has set showErrorMessage; shorter or longer input is marked invalid
                // without a message.
                if (CustomInputPhoneLayout.this.getPhoneText().length() == 10) {
                    CustomInputPhoneLayout customInputPhoneLayout = CustomInputPhoneLayout.this;
                    customInputPhoneLayout.setValid(customInputPhoneLayout.validatePhone(customInputPhoneLayout.getShowErrorMessage()));
                    afterValidation.invoke();
                    return;
                }
                CustomInputPhoneLayout.this.setValid(false);
                afterValidation.invoke();
            }
        });
    }

    /**
     * Restores the pre-error stroke colour once, then forgets it so the next showError saves a
     * fresh one; background and icon tint go back to their focus-dependent look.
     */
    public final void resetErrorState() {
        this.binding.inputLayout.setErrorEnabled(false);
        if (this.savedBoxStrokeColor != null) {
            this.binding.inputLayout.setBoxStrokeColor(this.savedBoxStrokeColor);
            this.savedBoxStrokeColor = null;
        }
        this.binding.etCustom.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_focusable_edit_text));
        refreshIconTint();
    }

    /**
     * Sets the icon to dark gray, but a later refreshIconTint, for example from resetErrorState,
     * overwrites that tint.
     */
    public final void disableInput() {
        this.binding.inputLayout.setEndIconTintList(ContextCompat.getColorStateList(getContext(), R.color.dark_gray));
        this.binding.etCustom.setBackgroundResource(R.drawable.bg_disabled);
        this.binding.etCustom.setEnabled(false);
    }

    public final LayoutMaskedPhoneBinding getBinding() {
        return this.binding;
    }

    public final String getInputText() {
        return this.binding.etCustom.getText().toString();
    }

    /**
     * Removes brackets and spaces from the trimmed text, leaving the digits the mask let through;
     * for example "(532) 123" becomes "532123".
     */
    public final String getPhoneText() {
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(getTrimmedText(), "(", "", false), ")", "", false), " ", "", false);
    }

    public final boolean getShowErrorMessage() {
        return this.showErrorMessage;
    }

    public final String getTrimmedText() {
        return StringsKt.trim(getInputText()).toString();
    }

    public final boolean isValid() {
        return this.valid;
    }

    /**
     * Chooses the tint by priority: error, then focus, then content. Unlike updateEndIconTint it
     * tests the raw text, so an unfocused field holding only mask characters still gets darker
     * blue.
     */
    public final void refreshIconTint() {
        if (this.binding.inputLayout.isErrorEnabled()) {
            this.binding.inputLayout.setEndIconTintList(ContextCompat.getColorStateList(getContext(), R.color.dark_error));
        } else if (this.binding.etCustom.isFocused()) {
            this.binding.inputLayout.setEndIconTintList(ContextCompat.getColorStateList(getContext(), R.color.darker_blue));
        } else {
            Editable text = this.binding.etCustom.getText();
            if (text == null || text.length() == 0) {
                this.binding.inputLayout.setEndIconTintList(ContextCompat.getColorStateList(getContext(), R.color.lighter_gray));
                return;
            }
            this.binding.inputLayout.setEndIconTintList(ContextCompat.getColorStateList(getContext(), R.color.darker_blue));
        }
    }

    /**
     * When the field has focus, clearing it fires the focus listener, so after bindValidation a
     * cancel also runs blur validation and hides the keyboard.
     */
    @Override
    public void onCancelled() {
        this.binding.etCustom.clearFocus();
    }

    /**
     * An empty or 5-prefixed number goes through length and InputValidator checks, and any other
     * first digit gets the start-with message. For example "5" has under two digits and gets the
     * blank message, "53212" gets the number error, "4321234567" gets the start-with message, and
     * "5321234567" passes if InputValidator accepts it. Errors are shown only when z is true,
     * otherwise error display is cleared; the result is true only when no message was chosen.
     */
    public final boolean validatePhone(boolean z) {
        String phoneText = getPhoneText();
        String string = StringsKt.startsWith(phoneText, "5", false) || phoneText.length() <= 0 ? phoneText.length() < 2 ? getContext().getString(R.string.Error_Common_CanNotBlank) : phoneText.length() < 10 ? getContext().getString(R.string.Error_PhoneField_NumberError) : !new InputValidator(InputValidator.ValidationType.PHONE_NUMBER, phoneText).isValid() ? getContext().getString(R.string.Error_Common_CanNotBlank) : null : getContext().getString(R.string.Object_PhoneNumber_StartWith_Message);
        if (z && string != null) {
            showError(string);
        } else {
            resetErrorState();
        }
        return string == null;
    }

    public final void setBinding(LayoutMaskedPhoneBinding layoutMaskedPhoneBinding) {
        Intrinsics.checkNotNullParameter(layoutMaskedPhoneBinding, "<set-?>");
        this.binding = layoutMaskedPhoneBinding;
    }

    public final void setShowErrorMessage(boolean z) {
        this.showErrorMessage = z;
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.binding.etCustom.setText(text);
    }

    public final void setValid(boolean z) {
        this.valid = z;
    }

    /**
     * Sets and enables the error text without an error icon, and saves the stroke colour only if
     * none is saved yet so repeated errors keep the original. It then paints the stroke,
     * background and end icon in the error colour.
     */
    public final void showError(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.binding.inputLayout.setError(text);
        this.binding.inputLayout.setErrorEnabled(true);
        this.binding.inputLayout.setErrorIconDrawable(null);
        if (this.savedBoxStrokeColor == null) {
            this.savedBoxStrokeColor = this.binding.inputLayout.getBoxStrokeColor();
        }
        this.binding.inputLayout.setBoxStrokeColor(ContextCompat.getColor(getContext(), R.color.dark_error));
        this.binding.etCustom.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_border_red));
        this.binding.inputLayout.setEndIconTintList(ContextCompat.getColorStateList(getContext(), R.color.dark_error));
    }

    /**
     * Focus handler from the constructor, which only retints the icon.
     */
    private static final void onInputFocusChanged(CustomInputPhoneLayout this$0, View view, boolean z) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateEndIconTint(z);
    }

    /**
     * Blur handler installed by bindValidation. On blur it enables error display for later typing,
     * stores the caller's verdict, notifies afterValidation and hides the soft keyboard. On focus
     * with no digits it empties the field, dropping any brackets or spaces left by the mask.
     */
    private static final void onValidatedFocusChanged(CustomInputPhoneLayout this$0, Function2 validate, Function0 afterValidation, LayoutMaskedPhoneBinding binding, View view, boolean z) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(validate, "$validate");
        Intrinsics.checkNotNullParameter(afterValidation, "$afterValidation");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        this$0.updateEndIconTint(z);
        if (!z) {
            this$0.showErrorMessage = true;
            this$0.valid = ((Boolean) validate.invoke(this$0, true)).booleanValue();
            afterValidation.invoke();
            Context context = this$0.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Intrinsics.checkNotNullExpressionValue(view, "view");
            AppExtensionsKt.hideSoftInput(context, view);
        } else if (this$0.getPhoneText().length() == 0) {
            binding.etCustom.setText("");
        }
    }
}
