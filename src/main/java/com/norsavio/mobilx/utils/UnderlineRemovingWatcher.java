/*
 * Strips every UnderlineSpan from the text after each edit, so no underline styling stays in the
 * field; the other two callbacks do nothing.
 */
package com.norsavio.mobilx.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;

import kotlin.jvm.internal.Intrinsics;
public final class UnderlineRemovingWatcher implements TextWatcher {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNull(editable);
        // Collects the spans over the whole text first, then removes each one from that array.
        Object[] spans = editable.getSpans(0, editable.length(), UnderlineSpan.class);
        Intrinsics.checkNotNullExpressionValue(spans, "editable!!.getSpans(0, e…nderlineSpan::class.java)");

        UnderlineSpan[] underlineSpans = (UnderlineSpan[]) spans;
        for (UnderlineSpan span : underlineSpans) {
            editable.removeSpan(span);
        }
    }
}
