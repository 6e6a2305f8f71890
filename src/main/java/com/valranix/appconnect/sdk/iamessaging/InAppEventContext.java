package com.valranix.appconnect.sdk.iamessaging;

/**
 * Who saw an event and in which session: the key names the identity ("cid" for the customer,
 * "did" for the device when there is no customer), the value is that id and the scope is the
 * session id.
 */
final class InAppEventContext {

    private final String sessionId;

    private final String customerId;

    private final String deviceId;

    InAppEventContext(final String sessionId, final String customerId, final String deviceId) {
        this.sessionId = sessionId;
        this.customerId = customerId;
        this.deviceId = deviceId;
    }

    String getKey() {
        return customerId != null ? "cid" : "did";
    }

    String getValue() {
        return customerId != null ? customerId : deviceId;
    }

    String getScope() {
        return sessionId;
    }
}
