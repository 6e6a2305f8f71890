/*
 * Text watcher that, after each edit, posts a task that rewrites the whole field with
 * AppExtensionsKt.toLowerWords and puts the cursor at the end of the inserted text. It removes
 * itself while writing the new text and attaches itself again afterwards.
 */
package com.norsavio.mobilx.utils;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.CustomTextInputBinding;

import kotlin.jvm.internal.Intrinsics;
public final class TextNormalizer implements TextWatcher {

    final CustomTextInputBinding binding;

    TextNormalizer(CustomTextInputBinding customTextInputBinding) {
        this.binding = customTextInputBinding;
    }

    private static final void applyNormalizedText(
            int start,
            int count,
            CharSequence s,
            CustomTextInputBinding binding,
            TextNormalizer normalizer
    ) {
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(normalizer, "this$0");

        // The cursor target is the end of the inserted range. Example: typing one character at
        // index 4 gives start 4 and count 1, so the cursor goes to 5.
        int selectionPosition = start + count;
        // The rewrite is skipped when the target lies past the end of the captured text.
        if (selectionPosition <= String.valueOf(s).length()) {
            String normalizedText = AppExtensionsKt.toLowerWords(String.valueOf(s));
            // Detach while rewriting the text so the change does not re-trigger this watcher
            binding.etCustom.removeTextChangedListener(normalizer);
            binding.etCustom.setText(normalizedText);
            binding.etCustom.setSelection(selectionPosition);
            binding.etCustom.addTextChangedListener(normalizer);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CustomTextInputBinding binding = this.binding;
        // Posted rather than run at once, so setText is not called from inside the text-change
        // callback.
        binding.etCustom.post(() -> TextNormalizer.applyNormalizedText(start, count, s, binding, this));
    }
}
