package com.valranix.appconnect.sdk.iamessaging.conditions;

/**
 * A condition operator comparing the actual value with the listed ones.
 */
public interface InAppCoreOperator {

    boolean evaluate(EventOperand actual, ListOperand expected);
}
