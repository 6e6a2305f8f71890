/*
 * Adapts a no-argument callback: invoke calls run, which calls the wrapped Function0 once, then
 * returns Unit. super(0) gives it an arity of zero.
 */
package app.account;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RegisterUserCompleteCallback extends Lambda implements Function0 {
    final Function0 $handleOnSuccess;

    RegisterUserCompleteCallback(Function0 function0) {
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
