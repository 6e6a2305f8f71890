package com.valranix.appconnect.sdk.core.event;

import androidx.annotation.NonNull;

/**
 * Class which has the customized API for view product event.
 */
public class ViewProductAttributes extends EventAttributesBase<ViewProductAttributes> {

    /**
     * The whole Product is stored under the single key "product".
     */
    public ViewProductAttributes(final @NonNull Product product) {
        super();
        putValue(product, "product");
    }

    @Override
    protected ViewProductAttributes self() {
        return this;
    }
}
