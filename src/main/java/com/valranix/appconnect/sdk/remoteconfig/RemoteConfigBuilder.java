/*
 * Turns a parsed remote config response into a RemoteConfig for the current device. Every setting
 * comes from resolveValue. It returns a built-in default when the item is missing, else the value
 * of the first rule whose conditions all match the device, else the item's own default. Missing
 * system or features sections are replaced by empty models, so each of their items resolves to its
 * default, and a default event whitelist is supplied when none is sent. Batch sizes are then
 * clamped so each max is at most 512 and each min is at most its max.
 */
package com.valranix.appconnect.sdk.remoteconfig;

import com.valranix.appconnect.sdk.annotations.AppConnectEventNames;
import com.valranix.appconnect.sdk.iamessaging.conditions.EventOperand;
import com.valranix.appconnect.sdk.iamessaging.conditions.InAppCoreOperator;
import com.valranix.appconnect.sdk.iamessaging.conditions.ListOperand;
import com.valranix.appconnect.sdk.iamessaging.conditions.operators.InAppOperatorFactory;
import com.valranix.appconnect.sdk.network.models.DeviceProperty;
import com.valranix.appconnect.sdk.remoteconfig.response.RemoteConfigEventContainer;
import com.valranix.appconnect.sdk.remoteconfig.response.RemoteConfigEventRule;
import com.valranix.appconnect.sdk.remoteconfig.response.RemoteConfigFeaturesResponseModel;
import com.valranix.appconnect.sdk.remoteconfig.response.RemoteConfigItem;
import com.valranix.appconnect.sdk.remoteconfig.response.RemoteConfigItemRule;
import com.valranix.appconnect.sdk.remoteconfig.response.RemoteConfigResponseModel;
import com.valranix.appconnect.sdk.remoteconfig.response.RemoteConfigSystemParametersResponseModel;
import com.valranix.appconnect.sdk.util.CollectionUtil;
import com.valranix.appconnect.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;

final class RemoteConfigBuilder {

    private final RemoteConfigResponseModel responseModel;
    /**
     * Supplies the device values that checkRule tests rule conditions against.
     */
    private final DeviceProperty deviceProperty;
    private final Logger logger;

    RemoteConfigBuilder(final RemoteConfigResponseModel responseModel,
                        final DeviceProperty deviceProperty,
                        final Logger logger) {
        this.responseModel = responseModel;
        this.deviceProperty = deviceProperty;
        this.logger = logger;
    }

    /**
     * Builds a new RemoteConfig on every call and caches nothing, so all rules are evaluated again
     * against the device each time.
     */
    final RemoteConfig build() {
        final RemoteConfig remoteConfig = new RemoteConfig();

        // Reads the top-level enable item; if it is absent the SDK counts as enabled.
        remoteConfig.sdkEnabled = resolveValue(responseModel.getSdkEnabled(), true);
        // An empty model returns null from every getter, so each resolveValue below falls back to
        // its built-in default.
        final RemoteConfigSystemParametersResponseModel systemParameters =
                responseModel.getSystemParams() == null ?
                        new RemoteConfigSystemParametersResponseModel() :
                        responseModel.getSystemParams();
        remoteConfig.eventMinBatchSize = resolveValue(systemParameters.getEventMinBatchSize(), 15);
        remoteConfig.eventMaxBatchSize = resolveValue(systemParameters.getEventMaxBatchSize(), 200);
        remoteConfig.eventBackoffMaxInterval = resolveValue(systemParameters.getEventBackoffMaxInterval(), 21600000);
        remoteConfig.eventBackoffScaleFactor = resolveValue(systemParameters.getEventBackoffScaleFactor(), 1);
        remoteConfig.eventBackoffBase = resolveValue(systemParameters.getEventBackoffBase(), 2);
        remoteConfig.eventRetention = resolveValue(systemParameters.getEventRetention(), 259200000);
        remoteConfig.apmMinBatchSize = resolveValue(systemParameters.getApmMinBatchSize(), 15);
        remoteConfig.apmMaxBatchSize = resolveValue(systemParameters.getApmMaxBatchSize(), 200);
        remoteConfig.apmBackoffMaxInterval = resolveValue(systemParameters.getApmBackoffMaxInterval(), 21600000);
        remoteConfig.apmBackoffScaleFactor = resolveValue(systemParameters.getApmBackoffScaleFactor(), 1);
        remoteConfig.apmBackoffBase = resolveValue(systemParameters.getApmBackoffBase(), 2);
        remoteConfig.apmRetention = resolveValue(systemParameters.getApmRetention(), 259200000);
        remoteConfig.configFetchPeriod = resolveValue(systemParameters.getConfigFetchPeriodBackground(), 43200000);
        remoteConfig.clientSessionDurationThreshold = resolveValue(systemParameters.getClientSessionDurationThreshold(), 86400000);
        remoteConfig.eventViewDurationThreshold = resolveValue(systemParameters.getEventViewDuration(), 86400000);
        remoteConfig.limits = resolveValue(systemParameters.getLimits(), 500);
        remoteConfig.trackingPeriod = resolveValue(systemParameters.getTrackingPeriod(), 86400000);
        remoteConfig.blockingPeriod = resolveValue(systemParameters.getBlockedPeriod(), 259200000);

        // A non-null list from the response replaces the default list entirely, even when it is
        // empty; an empty list stays empty and none of the defaults below are added.
        if (systemParameters.getWhitelist() != null) {
            remoteConfig.rateLimitingEventWhitelist = systemParameters.getWhitelist();
        } else {
            // Default whitelist used when the response defines none.
            final List<RemoteConfigEventRule> remoteConfigEventRules = new ArrayList<>();
            remoteConfigEventRules.add(new RemoteConfigEventRule(AppConnectEventNames.UPDATE_SETTINGS.eventName()));
            remoteConfigEventRules.add(new RemoteConfigEventRule(AppConnectEventNames.UPDATE_LANGUAGE.eventName()));
            remoteConfigEventRules.add(new RemoteConfigEventRule(AppConnectEventNames.UPDATE_PUSH_TOKEN.eventName()));
            remoteConfigEventRules.add(new RemoteConfigEventRule(AppConnectEventNames.USER_UPDATE.eventName()));
            remoteConfigEventRules.add(new RemoteConfigEventRule(AppConnectEventNames.UPDATE_BLOCKED.eventName()));
            remoteConfigEventRules.add(new RemoteConfigEventRule(AppConnectEventNames.UPDATE_UNBLOCKED.eventName()));
            remoteConfigEventRules.add(new RemoteConfigEventRule(AppConnectEventNames.NOTIFICATION_RECEIVED.eventName()));
            remoteConfigEventRules.add(new RemoteConfigEventRule(AppConnectEventNames.NOTIFICATION_DISMISSED.eventName()));
            remoteConfigEventRules.add(new RemoteConfigEventRule(AppConnectEventNames.NOTIFICATION_OPEN.eventName()));
            remoteConfigEventRules.add(new RemoteConfigEventRule(AppConnectEventNames.NOTIFICATION_BUTTON_CLICK.eventName()));
            remoteConfigEventRules.add(new RemoteConfigEventRule(AppConnectEventNames.IN_APP_MESSAGE_BUTTON_CLICK.eventName()));
            remoteConfigEventRules.add(new RemoteConfigEventRule(AppConnectEventNames.IN_APP_MESSAGE_READ.eventName()));
            remoteConfigEventRules.add(new RemoteConfigEventRule(AppConnectEventNames.IN_APP_MESSAGE_CLOSE.eventName()));
            remoteConfigEventRules.add(new RemoteConfigEventRule(AppConnectEventNames.CLIENT_SESSION_START.eventName()));
            remoteConfigEventRules.add(new RemoteConfigEventRule(AppConnectEventNames.CLIENT_SESSION_STOP.eventName()));
            remoteConfigEventRules.add(new RemoteConfigEventRule(AppConnectEventNames.GOAL_ACHIEVED.eventName()));
            remoteConfig.rateLimitingEventWhitelist = remoteConfigEventRules;
        }

        // Same fallback as for the system section: a missing features object resolves each flag to
        // the default given below.
        final RemoteConfigFeaturesResponseModel featuresModel =
                responseModel.getFeatures() == null ?
                        new RemoteConfigFeaturesResponseModel() :
                        responseModel.getFeatures();

        remoteConfig.customEventsEnabled = resolveValue(featuresModel.getCustomEvents(), true);
        remoteConfig.componentInteractionEnabled = resolveValue(featuresModel.getComponentInteraction(), false);
        remoteConfig.screenInteractionEnabled = resolveValue(featuresModel.getScreenInteraction(), false);
        remoteConfig.apmEnabled = resolveValue(featuresModel.getApm(), false);
        remoteConfig.commerceEnabled = resolveValue(featuresModel.getCommerce(), true);
        remoteConfig.geolocationEnabled = resolveValue(featuresModel.getGeolocation(), false);

        final RemoteConfigEventContainer eventsContainer = responseModel.getEvents();
        // Without an events section, both lists keep whatever RemoteConfig sets at construction.
        if (eventsContainer != null) {
            remoteConfig.eventBlacklist = eventsContainer.getBlacklist();
            remoteConfig.eventWhitelist = eventsContainer.getWhitelist();
        }

        // The max is clamped before the min check, so the min is compared to the clamped value;
        // for example, max 600 and min 550 become 512 and 512.
        if (remoteConfig.eventMaxBatchSize > 512) {
            logger.error("Max event batch size is greater than the defined limit, adjusted according to the limit 512");
            remoteConfig.eventMaxBatchSize = 512;
        }

        if (remoteConfig.eventMinBatchSize > remoteConfig.eventMaxBatchSize) {
            logger.error("Min event batch size is greater than max batch size, min value will be replaced with the max value");
            remoteConfig.eventMinBatchSize = remoteConfig.eventMaxBatchSize;
        }

        // Same clamping order as for events, applied to the APM batch sizes.
        if (remoteConfig.apmMaxBatchSize > 512) {
            logger.error("Max APM batch size is greater than the defined limit, adjusted according to the limit 512");
            remoteConfig.apmMaxBatchSize = 512;
        }

        if (remoteConfig.apmMinBatchSize > remoteConfig.apmMaxBatchSize) {
            logger.error("Min APM batch size is greater than max batch size, min value will be replaced with the max value");
            remoteConfig.apmMinBatchSize = remoteConfig.apmMaxBatchSize;
        }

        logger.verbose("Remote config object is created: ", remoteConfig);

        return remoteConfig;
    }

    /**
     * Resolves one setting. A null item gives defaultValue; otherwise rules are tried in list
     * order and the first that passes checkRule wins. If none pass, the item's own default is
     * returned, not defaultValue. For example, rules [A fails, B passes with 100, C passes with
     * 50] yield 100. With no passing rule, the item's default is returned even when it differs
     * from defaultValue.
     */
    private <T> T resolveValue(final RemoteConfigItem<T> configItem, final T defaultValue) {
        if (configItem == null) {
            logger.verbose("Item is null. Using default value: " + defaultValue);
            return defaultValue;
        }

        final List<RemoteConfigItemRule<T>> itemRules = configItem.getRules();
        // A null or empty rule list goes straight to the item's default.
        if (!CollectionUtil.isEmpty(itemRules)) {
            for (RemoteConfigItemRule<T> rule : itemRules) {
                if (checkRule(deviceProperty, rule)) {
                    return rule.getValue();
                }
            }
        }

        return configItem.getDefaultValue();
    }

    /**
     * Returns true only when every condition of the rule holds for the device, so conditions are
     * joined by AND. A rule with null or empty conditions never matches, so no rule can apply
     * unconditionally; the item's default fills that role.
     */
    private static boolean checkRule(final DeviceProperty deviceProperty,
                                     final RemoteConfigItemRule itemRule) {
        final List<RemoteConfigCondition> conditions = itemRule.getConditions();
        if (CollectionUtil.isEmpty(conditions)) {
            return false;
        }

        for (RemoteConfigCondition condition : conditions) {
            // A new operand is built for each condition and loaded with the device value under
            // that condition's key; a key it cannot resolve fails the whole rule.
            final EventOperand eventOperand = new EventOperand(deviceProperty);
            if (!eventOperand.findOperandValueForKey(condition.getKey())) {
                return false;
            }

            // The condition's values become the right-hand operand that the operator compares
            // against.
            final ListOperand listOperand = new ListOperand(condition.getValues());

            final InAppCoreOperator coreOperator =
                    InAppOperatorFactory.create(condition.getOperator());
            // When the factory yields no operator, the condition fails the rule instead of being
            // skipped.
            if (coreOperator == null) {
                return false;
            }

            if (!coreOperator.evaluate(eventOperand, listOperand)) {
                return false;
            }
        }

        return true;
    }

}
