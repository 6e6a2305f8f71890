/*
 * Adapts a no-argument Kotlin callback so it can be handed on as a Function0: invoking it runs the
 * wrapped action once and returns Unit.
 */
package vehicle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SuccessRunnable extends Lambda implements Function0 {
    final Function0 $action;

    SuccessRunnable(Function0 action) {
        super(0);
        this.$action = action;
    }

    @Override
    public Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }

    public final void runAction() {
        this.$action.invoke();
    }
}
