package com.valranix.appconnect.sdk.inbox;

/**
 * Which inbox messages to read: the message type ("PUSH-MESSAGE", "GEOFENCE",
 * "ACTION-BASED-MESSAGE", "IN-APP-MESSAGE") and whether messages received without a customer are
 * included.
 */
public final class InboxQuery {

    private final String type;

    private final boolean anonymous;

    private InboxQuery(final Builder builder) {
        this.type = builder.type;
        this.anonymous = builder.anonymous;
    }

    public String getType() {
        return type;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public static final class Builder {

        private String type = "PUSH-MESSAGE";

        private boolean anonymous;

        public Builder type(final String type) {
            this.type = type;
            return this;
        }

        public Builder anonymous(final boolean anonymous) {
            this.anonymous = anonymous;
            return this;
        }

        public InboxQuery build() {
            return new InboxQuery(this);
        }
    }
}
