/*
 * Text watcher that removes every UnderlineSpan from the field's text after each edit, so no
 * underline styling remains in the text.
 */
package com.norsavio.mobilx.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;

import kotlin.jvm.internal.Intrinsics;
public final class UnderlineRemover implements TextWatcher {
    @Override
    public void afterTextChanged(Editable editable) {
        // A null Editable fails here before any span lookup.
        Intrinsics.checkNotNull(editable);
        // The range 0 to length covers the whole text. getSpans returns an array, so removing
        // spans while looping over it is safe.
        Object[] spans = editable.getSpans(0, editable.length(), UnderlineSpan.class);
        Intrinsics.checkNotNullExpressionValue(spans, "editable!!.getSpans(0, e\u2026nderlineSpan::class.java)");
        UnderlineSpan[] underlineSpanArr = (UnderlineSpan[]) spans;

        for (UnderlineSpan span : underlineSpanArr) {
            editable.removeSpan(span);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }
}
