/*
 * Holds the on/off switch for in-app messaging in an observable field that starts enabled, so
 * subscribers registered through subscribeOnAvailability hear of later setEnabled changes.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.core.ClientConfig;
import com.valranix.appconnect.sdk.util.subscription.ObservableField;
import com.valranix.appconnect.sdk.util.subscription.Subscriber;

public final class AppConnectInAppMessagingConfig implements ClientConfig {

    private final ObservableField<Boolean> enabled;

    public AppConnectInAppMessagingConfig() {
        this.enabled = new ObservableField<>(true);
    }

    @Override
    public boolean isEnabled() {
        // Never unboxes null: the field starts at true and setEnabled only takes a primitive.
        return enabled.getValue();
    }

    @Override
    public void setEnabled(final boolean enabled) {
        this.enabled.setValue(enabled);
    }

    @Override
    public void subscribeOnAvailability(Subscriber<Boolean> subscriber) {
        this.enabled.subscribe(subscriber);
    }
}
