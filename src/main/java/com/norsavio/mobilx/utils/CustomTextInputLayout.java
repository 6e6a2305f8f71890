/*
 * Builds a text input from styled XML attributes on top of ValidatedInputLayout. The constructor
 * inflates the binding and stores it through setBinding. It then reads the end icon, hint,
 * auto-format and read-only attributes, resets padding, installs a tint-only focus listener and
 * attaches text watchers. setValidator replaces the focus listener with one that validates and
 * hides the keyboard on focus loss. It also adds a watcher that calls resetStyle on every edit.
 */
package com.norsavio.mobilx.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.binding.CustomTextInputBinding;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import tr.com.opet.otobilim.R;

public final class CustomTextInputLayout extends ValidatedInputLayout {

    /**
     * Read once from attribute index 2, defaulting to true. It decides whether a TextNormalizer
     * watcher is attached.
     */
    private final boolean autoFormat;

    public CustomTextInputLayout(Context context, AttributeSet attrs) {

        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        CustomTextInputBinding inflated = CustomTextInputBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this, true)");
        this.setBinding(inflated);
        CustomTextInputBinding binding = getBinding();
        // Attributes are read by position in R.styleable.customTextInputLayout; index 3 is not read
        // here.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.customTextInputLayout, 0, 0);


        // Copy of autoFormat taken inside the try so the value can be used after the finally
        // block.
        boolean bAutoFormat;

        try {
            Drawable txtEndIcon = a.getDrawable(0);
            binding.inputLayout.setEndIconDrawable(txtEndIcon);
            // The icon starts light gray, matching an unfocused, empty field.
            binding.inputLayout.setEndIconTintList(androidx.core.content.ContextCompat.getColorStateList(context, R.color.lighter_gray));

            String hint = a.getString(1);
            binding.inputLayout.setHint(hint);

            boolean isReadOnly = a.getBoolean(4, false);

            this.autoFormat = a.getBoolean(2, true);

            bAutoFormat = this.autoFormat;

            // A read-only field cannot take focus, so no keyboard opens, but it stays clickable so
            // click handlers still fire. Long press is disabled.
            if (isReadOnly) {
                TextView editText = binding.etCustom;
                editText.setClickable(true);
                editText.setFocusable(false);
                editText.setLongClickable(false);
            }
        } finally {
            // The finally block recycles the TypedArray even if reading an attribute throws. No
            // attribute may be read after recycle.
            binding.getRoot().invalidate();
            a.recycle();
        }

        boolean autoFormat = bAutoFormat;

        TextInputLayout tilCustom = binding.inputLayout;
        Intrinsics.checkNotNullExpressionValue(tilCustom, "tilCustom");
        AppExtensionsKt.resetPadding(tilCustom);

        // This listener only retints, and it stays in place until setValidator replaces it.
        binding.etCustom.setOnFocusChangeListener((view, hasFocus) ->
                CustomTextInputLayout.handleFocusChange(CustomTextInputLayout.this, view, hasFocus)
        );

        TextView editText = binding.etCustom;
        Intrinsics.checkNotNullExpressionValue(editText, "etCustom");
        // The underline remover is attached whatever autoFormat is set to, and before the
        // normalizer, so it runs first on each edit.
        editText.addTextChangedListener(new UnderlineRemover());

        // With the attribute set to false, no normalizer is attached and text is kept exactly as
        // typed.
        if (autoFormat) {
            binding.etCustom.addTextChangedListener(new TextNormalizer(binding));
        }
    }

    @Override
    public void setValidator(Function2<? super ValidatedInputLayout, ? super Boolean, Boolean> validate, Function0 afterValidation) {

        Intrinsics.checkNotNullParameter(validate, "validate");
        Intrinsics.checkNotNullParameter(afterValidation, "afterValidation");

        getBinding().etCustom.setOnFocusChangeListener((view, hasFocus) ->
                CustomTextInputLayout.handleFocusValidation(CustomTextInputLayout.this, validate, afterValidation, view, hasFocus)
        );

        TextView editText = getBinding().etCustom;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etCustom");
        // Each call adds another watcher, so calling setValidator twice runs resetStyle twice per
        // edit. The focus listener, by contrast, is replaced.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                CustomTextInputLayout.this.resetStyle();
            }
        });
    }

    /**
     * On focus loss it sets showErrorMessage to true and then passes that flag, so always true, to
     * the validator. It stores the Boolean result, runs afterValidation and hides the soft
     * keyboard for the field.
     */
    private static final void handleFocusValidation(CustomTextInputLayout customTextInputLayout, Function2 validate, Function0 afterValidation, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(customTextInputLayout, "this$0");
        Intrinsics.checkNotNullParameter(validate, "$validate");
        Intrinsics.checkNotNullParameter(afterValidation, "$afterValidation");

        customTextInputLayout.onFocusChanged(hasFocus);
        if (!hasFocus) {
            customTextInputLayout.setShowErrorMessage(true);
            customTextInputLayout.setValid((Boolean) validate.invoke(customTextInputLayout, Boolean.valueOf(customTextInputLayout.getShowErrorMessage())));
            afterValidation.invoke();
            Context context = customTextInputLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Intrinsics.checkNotNullExpressionValue(view, "view");
            AppExtensionsKt.hideSoftInput(context, view);
        }
    }

    private static final void handleFocusChange(CustomTextInputLayout customTextInputLayout, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(customTextInputLayout, "this$0");
        customTextInputLayout.onFocusChanged(hasFocus);
    }

    /**
     * hasFocus is unused; the inherited tint update reads the current state itself.
     */
    public void onFocusChanged(boolean hasFocus) {
        updateEndIconTint();
    }
}
