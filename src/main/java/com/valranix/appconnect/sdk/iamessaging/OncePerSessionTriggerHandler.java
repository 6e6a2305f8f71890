/*
 * Trigger matcher that lets a match through once per key, value and scope. It needs the base match
 * to pass and a scope in the context, then checks the registry and writes the flag before
 * returning true. A later event with the same context is therefore refused.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.network.models.InAppMessageTrigger;
import com.valranix.appconnect.sdk.util.Logger;

/**
 * Matches a message's trigger at most once per session of the same customer or device.
 */
final class OncePerSessionTriggerHandler extends InAppTriggerMatcherBase {

    OncePerSessionTriggerHandler(final InAppMessageTrigger trigger, final InAppMessageRegistry registry,
                                 final Logger logger) {
        super(trigger, registry, logger);
    }

    @Override
    public final boolean matches(final Event event, final InAppEventContext context, final String instanceId) {
        // A context without a scope never matches.
        if (!super.matches(event, context, instanceId) || context.getScope() == null) {
            return false;
        }
        // The instance id fills the registry key's first part, so flags are kept per instance, for
        // example "inst|k|v|s".
        if (getRegistry().contains(context.getKey(), context.getValue(), context.getScope(), instanceId)) {
            return false;
        }
        // The flag is written before returning true, so only the first qualifying event matches.
        getRegistry().register(context.getKey(), context.getValue(), context.getScope(), instanceId);
        return true;
    }
}
