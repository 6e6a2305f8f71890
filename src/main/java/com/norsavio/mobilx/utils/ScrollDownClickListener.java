/*
 * Handles taps on the scroll-down hint. It scrolls the shared container to the bottom, hides the
 * hint and enables the agree button at once, without waiting for the scroll listener to see the
 * bottom. The overlay view is left for onScrollChanged to hide.
 */
package com.norsavio.mobilx.utils;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.binding.AgreementItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ScrollDownClickListener extends Lambda implements Function0 {
    final AgreementItemBinding binding;

    ScrollDownClickListener(final AgreementItemBinding binding) {
        super(0);
        this.binding = binding;
    }

    public final void scrollDown() {
        this.binding.nestedScroll.fullScroll(View.FOCUS_DOWN);
        this.binding.ibScrollDown.setVisibility(View.GONE);
        MaterialButton btnAgree = this.binding.btnAgree;
        Intrinsics.checkNotNullExpressionValue(btnAgree, "btnAgree");
        AppExtensionsKt.enableButton(btnAgree);
    }

    @Override
    public Object invoke() {
        this.scrollDown();
        return Unit.INSTANCE;
    }
}
