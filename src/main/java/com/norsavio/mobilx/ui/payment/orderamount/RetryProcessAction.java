/*
 * Zero-argument callback that keeps an activity and a process type, and resubmits that type
 * through OrderAmountActivity.startProcess when invoked. The below-limit warning uses it as its
 * confirm action, so confirming continues with the original submission.
 */
package com.norsavio.mobilx.ui.payment.orderamount;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetryProcessAction extends Lambda implements Function0 {

    final OrderAmountActivity activity;
    final String processType;

    RetryProcessAction(OrderAmountActivity activity, String processType) {
        super(0);
        this.activity = activity;
        this.processType = processType;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    private void execute() {
        OrderAmountActivity.startProcess(activity, processType);
    }
}
