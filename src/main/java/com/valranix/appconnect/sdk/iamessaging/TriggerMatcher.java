/*
 * Contract for deciding whether an event, with its context, fires a trigger for an instance, and
 * for exposing that trigger.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.network.models.InAppMessageTrigger;

interface TriggerMatcher {

    boolean matches(final Event event, final InAppEventContext context, final String instanceId);

    InAppMessageTrigger getTrigger();

}
