/*
 * Passes a tap on the filter icon on to the filter row's root view, so both controls open the same
 * category sheet through the handler FAQActivity sets on that root.
 */
package com.norsavio.mobilx.ui.faq;

import app.binding.FaqBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class FAQActivity$FilterButtonClickCallback extends Lambda implements Function0 {
    final FaqBinding binding;

    FAQActivity$FilterButtonClickCallback(FaqBinding binding) {
        super(0);
        this.binding = binding;
    }

    public final void clickFilterButton() {
        this.binding.layoutFilter.getRoot().performClick();
    }

    @Override
    public Object invoke() {
        clickFilterButton();
        return Unit.INSTANCE;
    }
}
