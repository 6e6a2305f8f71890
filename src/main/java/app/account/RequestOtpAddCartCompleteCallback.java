/*
 * Wraps requestOtpAddCart's no-argument handleOnSuccess so it can go to handleResponse. invoke
 * calls run, which calls the wrapped callback, then returns Unit.
 */
package app.account;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RequestOtpAddCartCompleteCallback extends Lambda implements Function0 {
    final Function0 $handleOnSuccess;

    RequestOtpAddCartCompleteCallback(Function0 function0) {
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
