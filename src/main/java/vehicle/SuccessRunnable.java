package vehicle;

import fh.Unit;

import qh.Function0;

import rh.Lambda;

/**
 * super(0) matches Function0. Each invoke runs the wrapped action exactly once.
 */
final class SuccessRunnable extends Lambda implements Function0 {
    final Function0 $action;

    SuccessRunnable(Function0 action) {
        super(0);
        this.$action = action;
    }

    @Override
    public Object invoke() {
        runAction();
        return Unit.a;
    }

    public final void runAction() {
        this.$action.invoke();
    }
}
