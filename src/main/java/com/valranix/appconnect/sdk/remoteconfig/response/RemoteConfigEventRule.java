/*
 * Holds a single event rule read by Moshi: an event name, marked required, with an optional list
 * of conditions. RemoteConfigBuilder builds its default whitelist from these, and the system
 * section's whitelist arrives as a list of them.
 */
package com.valranix.appconnect.sdk.remoteconfig.response;

import com.valranix.appconnect.sdk.network.NullSafe;
import com.valranix.appconnect.sdk.network.RequiredField;
import com.valranix.appconnect.sdk.remoteconfig.RemoteConfigCondition;
import com.squareup.moshi.Json;

import java.util.List;

@NullSafe
public final class RemoteConfigEventRule {

    @RequiredField
    @Json(name = "event")
    private final String event;

    @Json(name = "conditions")
    private final List<RemoteConfigCondition> conditions;

    /**
     * Conditions stay null here, not an empty list.
     */
    public RemoteConfigEventRule(final String event) {
        this(event, null);
    }

    public RemoteConfigEventRule(final String event,
                                 final List<RemoteConfigCondition> conditions) {
        this.event = event;
        this.conditions = conditions;
    }

    public List<RemoteConfigCondition> getConditions() {
        return conditions;
    }

    public String getEventName() {
        return event;
    }
}
