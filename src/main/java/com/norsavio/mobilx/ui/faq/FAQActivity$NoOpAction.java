/*
 * Shared do-nothing callback for calls that require a completion action where nothing should
 * happen, such as loading the FAQ categories.
 */
package com.norsavio.mobilx.ui.faq;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class FAQActivity$NoOpAction extends Lambda implements Function0 {
    public static final FAQActivity$NoOpAction INSTANCE = new FAQActivity$NoOpAction();

    FAQActivity$NoOpAction() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
