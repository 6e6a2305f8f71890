/*
 * Event trigger rule with no logic of its own; every match decision comes from
 * InAppTriggerMatcherBase.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.network.models.InAppMessageTrigger;
import com.valranix.appconnect.sdk.util.Logger;

final class EventTriggerRule extends InAppTriggerMatcherBase {

    EventTriggerRule(InAppMessageTrigger trigger, InAppMessageRegistry registry, Logger logger) {
        super(trigger, registry, logger);
    }
}
