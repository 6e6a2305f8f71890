/*
 * Wraps an inflated input field, keeps the end icon tint matched to the field's focus and content,
 * and offers plain getters and setters for its text. The constructor inflates the binding, sets
 * the first tint and installs a focus listener, so each focus change recomputes the tint.
 * showErrorMessage and valid are only stored through their setters, and nothing in this class
 * reads them.
 */
package com.norsavio.mobilx.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import app.binding.CustomMp4InputBinding;

import app.ui.CancelListener;

import kotlin.jvm.internal.Intrinsics;
import tr.com.opet.otobilim.R;

public final class CustomMP4InputLayout extends TextInputLayout implements CancelListener {
    private CustomMp4InputBinding binding;
    private boolean showErrorMessage;
    private boolean valid;

    public CustomMP4InputLayout(Context context, AttributeSet attrs) {

        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        CustomMp4InputBinding inflate = CustomMp4InputBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflate;
        // The first tint is applied right after inflation so the icon is correct before the field
        // is ever focused.
        updateEndIconTint();
        this.binding.etCustom.setOnFocusChangeListener((view, hasFocus) ->
                CustomMP4InputLayout.handleFocusChange(CustomMP4InputLayout.this, view, hasFocus)
        );
    }

    private static final void handleFocusChange(CustomMP4InputLayout customMP4InputLayout, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(customMP4InputLayout, "this$0");
        customMP4InputLayout.onFocusChanged(hasFocus);
    }

    /**
     * Colors are chosen by priority: error enabled gives the error color, unfocused with zero
     * length gives light gray, and focused or non-empty gives dark blue.
     */
    public final void updateEndIconTint() {
        CustomMp4InputBinding binding = this.binding;
        if (binding.inputLayout.isErrorEnabled()) {
            binding.inputLayout.setEndIconTintList(androidx.core.content.ContextCompat.getColorStateList(getContext(), R.color.dark_error));
        } else if (!binding.etCustom.isFocused() && binding.etCustom.getLength() <= 0) {
            binding.inputLayout.setEndIconTintList(androidx.core.content.ContextCompat.getColorStateList(getContext(), R.color.lighter_gray));
        } else {
            binding.inputLayout.setEndIconTintList(androidx.core.content.ContextCompat.getColorStateList(getContext(), R.color.darker_blue));
        }
    }

    @Override
    public void onCancelled() {
        // If the field had focus, clearing it fires the focus listener, which retints the icon for
        // the unfocused state.
        this.binding.etCustom.clearFocus();
    }

    public final CustomMp4InputBinding getBinding() {
        return this.binding;
    }

    public final String getInputText() {
        // An empty field returns an empty string.
        return this.binding.etCustom.getText().toString();
    }

    public final boolean getShowErrorMessage() {
        return this.showErrorMessage;
    }

    public final void setBinding(CustomMp4InputBinding customMp4InputBinding) {
        Intrinsics.checkNotNullParameter(customMp4InputBinding, "<set-?>");
        this.binding = customMp4InputBinding;
    }

    public final void setShowErrorMessage(boolean z) {
        this.showErrorMessage = z;
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // The tint is not recomputed here; it catches up on the next focus change.
        this.binding.etCustom.setText(text);
    }

    public final void setValid(boolean z) {
        this.valid = z;
    }

    public final void onFocusChanged(boolean hasFocus) {
        updateEndIconTint();
    }
}
