/*
 * Builds a new validator list on each call for EventManager, which runs the validators in order
 * and stops at the first failure.
 */
package com.valranix.appconnect.sdk.core.event;

import com.valranix.appconnect.sdk.annotations.AppConnectEventNames;
import com.valranix.appconnect.sdk.core.event.validationrules.EventValidator;
import com.valranix.appconnect.sdk.remoteconfig.RemoteConfig;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The validators the event manager runs: the currency of purchase and checkout events and the
 * product list of purchase events.
 */
public final class EventValidatorUtility {

    private EventValidatorUtility() {
    }

    public static List<EventValidator> getEventManagerValidators(final RemoteConfig remoteConfig,
                                                                 final RateLimitingPreferences rateLimitingPreferences,
                                                                 final CurrentTimeProvider timeProvider,
                                                                 final Logger logger) {
        // For a purchase event the currency check runs before the product list check, so when both
        // fail only the currency reason is logged. The start-checkout event gets only the currency
        // check.
        final List<EventValidator> validators = new ArrayList<>();
        validators.add(new CurrencyEventValidator(AppConnectEventNames.PURCHASE.eventName()));
        validators.add(new CurrencyEventValidator(AppConnectEventNames.START_CHECKOUT.eventName()));
        validators.add(new ProductListEventValidator(AppConnectEventNames.PURCHASE.eventName()));
        return validators;
    }
}
