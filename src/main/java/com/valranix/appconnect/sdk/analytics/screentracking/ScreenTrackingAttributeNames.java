package com.valranix.appconnect.sdk.analytics.screentracking;

/**
 * Attribute keys of screen view events.
 */
public enum ScreenTrackingAttributeNames {

    VIEW_ID("viewId"),
    VIEW_CLASS("viewClass"),
    VIEW_LABEL("viewLabel"),
    ENTER_TIME("enterTime"),
    EXIT_TIME("exitTime"),
    DURATION("duration");

    private final String attributeName;

    ScreenTrackingAttributeNames(final String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeName() {
        return attributeName;
    }
}
