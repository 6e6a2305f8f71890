package com.valranix.appconnect.sdk.iamessaging.conditions;

import java.util.Collections;
import java.util.List;

/**
 * The expected side of a condition: the values the condition lists.
 */
public final class ListOperand {

    private final List<String> values;

    public ListOperand(final List<String> values) {
        this.values = values == null ? Collections.<String>emptyList() : values;
    }

    public List<String> getValues() {
        return values;
    }
}
