package com.valranix.appconnect.sdk.core.event;

import androidx.annotation.NonNull;

/**
 * Class which has the customized API for view category event.
 */
public class ViewCategoryAttributes extends EventAttributesBase<ViewCategoryAttributes> {

    /**
     * Stores the category under "category".
     */
    public ViewCategoryAttributes(final @NonNull String category) {
        super();
        putValue(category, "category");
    }

    @Override
    protected ViewCategoryAttributes self() {
        return this;
    }
}
