/*
 * Adapts a no-argument handler into another Kotlin Function0 for the click helper: invoke forwards
 * to the stored handler and returns Unit.
 */
package com.norsavio.mobilx.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ButtonClickAction extends Lambda implements Function0 {
    final Function0 onClick;

    ButtonClickAction(final Function0 onClick) {
        super(0);
        this.onClick = onClick;
    }

    public final void dispatchClick() {
        this.onClick.invoke();
    }

    @Override
    public Object invoke() {
        this.dispatchClick();
        return Unit.INSTANCE;
    }
}
