package com.valranix.appconnect.sdk.core.event;

import androidx.annotation.NonNull;

/**
 * Class which has the customized API for search event.
 */
public class SearchAttributes extends EventAttributesBase<SearchAttributes> {

    /**
     * The query is the only attribute this event defines. It is stored under "query".
     */
    public SearchAttributes(final @NonNull String query) {
        super();
        putValue(query, "query");
    }

    @Override
    protected SearchAttributes self() {
        return this;
    }
}
