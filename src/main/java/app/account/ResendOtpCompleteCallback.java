/*
 * Wraps a Function0: invoke calls run, which calls the stored callback once, then returns Unit.
 * The constructor stores the callback with arity zero.
 */
package app.account;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ResendOtpCompleteCallback extends Lambda implements Function0 {
    final Function0 $handleOnSuccess;

    ResendOtpCompleteCallback(Function0 function0) {
        super(0);
        this.$handleOnSuccess = function0;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        this.$handleOnSuccess.invoke();
    }
}
