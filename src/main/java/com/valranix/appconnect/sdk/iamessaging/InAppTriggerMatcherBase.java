/*
 * Decides whether an event should trigger an in-app message. It first compares the event name with
 * the trigger's, then checks every attribute and device condition of the trigger. The conditions
 * are gathered into one map tagged with their source. Each is evaluated against the matching part
 * of the event, using an operator built from its operator name. The first condition that fails or
 * cannot be evaluated rejects the event. Subclasses reach the trigger and the message registry
 * through the getters.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.iamessaging.conditions.EventOperand;
import com.valranix.appconnect.sdk.iamessaging.conditions.InAppCoreOperator;
import com.valranix.appconnect.sdk.iamessaging.conditions.ListOperand;
import com.valranix.appconnect.sdk.iamessaging.conditions.operators.InAppOperatorFactory;
import com.valranix.appconnect.sdk.network.models.InAppMessageCondition;
import com.valranix.appconnect.sdk.network.models.InAppMessageTrigger;
import com.valranix.appconnect.sdk.util.Logger;

import java.util.HashMap;
import java.util.Map;

abstract class InAppTriggerMatcherBase implements TriggerMatcher {

    private final InAppMessageTrigger trigger;
    private final Logger logger;

    private final InAppMessageRegistry registry;

    @Override
    public boolean matches(Event event, InAppEventContext eventContext, String screenName) {

        // The event context and screen name are not used here. The trigger's event name must be
        // non-null, because equals is called on it.
        return trigger.getEventName().equals(event.getEventName()) && checkTrigger(event);
    }

    private boolean checkTrigger(Event event) {

        // Keyed by condition, so a condition equal to one already added keeps only the later tag;
        // device conditions are added after attribute ones. HashMap iteration order is
        // unspecified, so conditions are checked in no fixed order.
        Map<InAppMessageCondition, String> conditions = new HashMap<>();

        if (trigger.getAttributeConditions() != null) {

            for (InAppMessageCondition condition : trigger.getAttributeConditions()) {

                conditions.put(condition, "attribute");
            }
        }

        if (trigger.getDeviceConditions() != null) {

            for (InAppMessageCondition condition : trigger.getDeviceConditions()) {

                conditions.put(condition, "deviceProperty");
            }
        }

        if (!conditions.isEmpty()) {

            // All conditions must pass. For example, with one attribute condition that holds and
            // one device condition that fails, the loop returns false when it reaches the device
            // condition.
            for (Map.Entry<InAppMessageCondition, String> conditionAndType : conditions.entrySet()) {

                String conditionType = conditionAndType.getValue();
                switch (conditionType) {

                    case "attribute": {

                        EventOperand actual = new EventOperand(event.getAttributes());
                        if (!checkCondition(actual, conditionAndType.getKey())) {

                            return false;
                        }
                        break;
                    }

                    case "deviceProperty": {

                        EventOperand actual = new EventOperand(event.getDeviceProperty());
                        if (!checkCondition(actual, conditionAndType.getKey())) {

                            return false;
                        }
                        break;
                    }

                    // Any tag other than the two added above rejects the event.
                    default:
                        logger.debug(
                                new StringBuilder()
                                        .append("Unknown condition type. In-App message skipping. condtionType=")
                                        .append(conditionType)
                                        .toString());
                        return false;
                }
            }
        } else {

            logger.debug("Checking event for In-App message. 'attributeConditions' and 'deviceConditions' is empty. The event is suitable.");
        }

        return true;
    }

    private boolean checkCondition(EventOperand eventDataProperty,
                                   InAppMessageCondition conditionAndType) {

        boolean hasKey = eventDataProperty.findOperandValueForKey(conditionAndType.getKey());
        // The EXIST operator is evaluated even when the key is missing, so it can judge absence
        // itself. Every other operator first requires the key to be present.
        if (!"EXIST".equals(conditionAndType.getOperator())) {

            if (!hasKey) {

                logger.debug(
                        new StringBuilder()
                                .append("Event has not attribute. In-App message skipping. key:")
                                .append(conditionAndType.getKey())
                                .toString()
                );
                return false;
            }
        }

        ListOperand expectedOperand = new ListOperand(conditionAndType.getValues());
        InAppCoreOperator operator = InAppOperatorFactory.create(conditionAndType.getOperator());
        // A null operator from the factory fails the condition rather than skipping it.
        if (operator == null) {

            logger.debug(
                    new StringBuilder()
                            .append("Unknown in-app operator. skipping. operator:")
                            .append(conditionAndType.getOperator())
                            .toString()
            );
            return false;
        }

        // The event side is the single event operand, and the expected side is the condition's
        // list of values.
        return operator.evaluate(eventDataProperty, expectedOperand);
    }

    public final InAppMessageTrigger getTrigger() {

        return trigger;
    }

    InAppTriggerMatcherBase(InAppMessageTrigger trigger,
                            InAppMessageRegistry registry,
                            Logger logger) {

        this.trigger = trigger;
        this.registry = registry;
        this.logger = logger;
    }

    final InAppMessageRegistry getRegistry() {

        return registry;
    }
}
