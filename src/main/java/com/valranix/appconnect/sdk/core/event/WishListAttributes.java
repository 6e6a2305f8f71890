package com.valranix.appconnect.sdk.core.event;

import androidx.annotation.NonNull;

/**
 * Class which has the customized API for wish list event.
 */
public class WishListAttributes extends EventAttributesBase<WishListAttributes> {

    /**
     * The whole Product is stored under "product", the same key that view product events use.
     */
    public WishListAttributes(final @NonNull Product product) {
        super();
        putValue(product, "product");
    }

    @Override
    protected WishListAttributes self() {
        return this;
    }
}
