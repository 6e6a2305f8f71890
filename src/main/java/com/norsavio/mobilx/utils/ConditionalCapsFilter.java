/*
 * Lower-cases the whole incoming text with AppExtensionsKt.toLocaleLowerCase when enabled is
 * Boolean.TRUE. Otherwise, including when enabled is null, it returns the source text unchanged as
 * a String.
 */
package com.norsavio.mobilx.utils;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;
public final class ConditionalCapsFilter extends InputFilter.AllCaps {
    final Boolean enabled;

    ConditionalCapsFilter(Boolean bool) {
        this.enabled = bool;
    }

    /**
     * Overriding AllCaps.filter means the superclass upper-casing never runs. The start, end and
     * dest arguments are ignored, so the full source sequence is always returned.
     */
    @Override
    public String filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        return Intrinsics.areEqual(this.enabled, Boolean.TRUE) ? AppExtensionsKt.toLocaleLowerCase(String.valueOf(charSequence)) : String.valueOf(charSequence);
    }
}
