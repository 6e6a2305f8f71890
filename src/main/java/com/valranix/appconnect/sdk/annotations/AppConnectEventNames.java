package com.valranix.appconnect.sdk.annotations;

/**
 * The events the SDK itself collects; {@link #eventName()} is the name sent to the server.
 */
public enum AppConnectEventNames {

    ADD_TO_CART,
    ADD_TO_WISH_LIST,
    CLEAR_CART,
    CLIENT_SESSION_START,
    CLIENT_SESSION_STOP,
    DEEPLINK_LAUNCHED,
    GOAL_ACHIEVED,
    IN_APP_MESSAGES_FETCHED,
    IN_APP_MESSAGE_BUTTON_CLICK,
    IN_APP_MESSAGE_CLOSE,
    IN_APP_MESSAGE_READ,
    NOTIFICATION_BUTTON_CLICK,
    NOTIFICATION_DISMISSED,
    NOTIFICATION_OPEN,
    NOTIFICATION_RECEIVED,
    PURCHASE,
    REMOVE_FROM_CART,
    REMOVE_FROM_WISH_LIST,
    SEARCH,
    START_CHECKOUT,
    UPDATE_BLOCKED,
    UPDATE_LANGUAGE,
    UPDATE_PUSH_TOKEN,
    UPDATE_SETTINGS,
    UPDATE_UNBLOCKED,
    USER_UPDATE,
    VIEW_CATEGORY,
    VIEW_PRODUCT;

    public String eventName() {
        return name();
    }

    /**
     * True when the name is one of the SDK's own events.
     */
    public static boolean isReserved(final String eventName) {
        for (AppConnectEventNames value : values()) {
            if (value.eventName().equals(eventName)) {
                return true;
            }
        }
        return false;
    }
}
