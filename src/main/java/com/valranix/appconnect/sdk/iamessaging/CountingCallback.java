/*
 * Counts completions and signals the delegate once a fixed number of them has arrived.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.util.Callback;

final class CountingCallback implements Callback<Boolean>{

    private final Callback<Boolean> delegate;
    private final int expectedCount;

    private final Callback<Boolean> self = this;
    private int count;

    @Override
    public final void onComplete(Boolean result) {

        count++ ;
        // Fires only on the call that makes count equal expectedCount; for example, expectedCount
        // 3 fires on the third call. The individual results are not inspected, and the delegate
        // receives true.
        if (expectedCount == count) {

            delegate.onComplete(true);
        }
    }

    final Callback<Boolean> getSelf() {

        return self;
    }

    /*package*/ CountingCallback(Callback<Boolean> delegate, int expectedCount) {

        this.expectedCount = expectedCount;
        this.delegate = delegate;
    }
}
