/*
 * Fires a conditional trigger at most once per context value for each instance. After the base
 * match succeeds, it refuses when the registry already holds the value, and it records the value
 * when the match goes through.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.network.models.InAppMessageTrigger;
import com.valranix.appconnect.sdk.util.Logger;

final class ConditionalTriggerRule extends InAppTriggerMatcherBase {
    ConditionalTriggerRule(InAppMessageTrigger trigger, InAppMessageRegistry registry, Logger logger) {
        super(trigger, registry, logger);
    }

    @Override
    public final boolean matches(Event event, InAppEventContext context, String instanceId) {
        String attrId = null;
        boolean matchResult = super.matches(event, context, instanceId);

        if (matchResult) {
            String key = context.getKey();
            String value = context.getValue();
            String with = context.getScope();

            // Two lookups are made: the value with a null id under the context scope, then the
            // context key and value with no scope. A hit on either one blocks the match.
            boolean stored = getRegistry().contains(attrId, value, with, instanceId);
            if (!stored) {
                stored = getRegistry().contains(key, value, null, instanceId);
            }

            matchResult = !stored;
        }

        if (matchResult) {
            // Both entries are written, so either lookup stops the next matching event.
            getRegistry().register(attrId, context.getValue(), context.getScope(), instanceId);
            getRegistry().register(context.getKey(), context.getValue(), null, instanceId);
        }
        return matchResult;
    }
}
