package com.valranix.appconnect.sdk.core.event;

/**
 * Attributes of the deeplink-launched event: the link that opened the app.
 */
public class DeeplinkLaunchedAttributes extends EventAttributesBase<DeeplinkLaunchedAttributes> {

    public DeeplinkLaunchedAttributes(final String url) {
        putValue(url, "url");
    }

    @Override
    protected DeeplinkLaunchedAttributes self() {
        return this;
    }
}
