package com.valranix.appconnect.sdk.core.event;

import java.math.BigDecimal;

/**
 * Event attribute builder for cart actions
 */
public class CartAttributes extends EventAttributesBase<CartAttributes> {

    @Override
    protected CartAttributes self() {
        return this;
    }

    /**
     * The product is written under the key "product" at construction, so every instance carries
     * one.
     */
    public CartAttributes(Product product) {
        putProductAttribute(product, "product");
    }

    /**
     * Sets value for key totalCartValue
     */
    public CartAttributes putTotalCartValue(BigDecimal value) {
        putDecimalAttribute(value, "totalCartValue");
        return this;
    }

    /**
     * Sets value for key value
     */
    public CartAttributes putValue(BigDecimal value) {
        putDecimalAttribute(value, "value");
        return this;
    }
}
