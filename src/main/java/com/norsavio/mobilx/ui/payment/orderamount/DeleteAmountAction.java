/*
 * Confirm action for the delete dialog in OrderAmountActivity. When invoked, it submits
 * PROCESS_TYPE_DELETE through startProcess, so deletion still goes through MasterPass first.
 */
package com.norsavio.mobilx.ui.payment.orderamount;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DeleteAmountAction extends Lambda implements Function0 {

    final OrderAmountActivity activity;

    DeleteAmountAction(OrderAmountActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    private void execute() {
        OrderAmountActivity.startProcess(activity, "PROCESS_TYPE_DELETE");
    }
}
