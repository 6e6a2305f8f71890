package com.valranix.appconnect.sdk.core.event;

/**
 * Attributes of the clear-cart event.
 */
public class ClearCartAttributes extends EventAttributesBase<ClearCartAttributes> {

    @Override
    protected ClearCartAttributes self() {
        return this;
    }
}
