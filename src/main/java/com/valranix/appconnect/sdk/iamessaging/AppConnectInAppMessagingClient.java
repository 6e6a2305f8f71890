/*
 * Public entry point for in-app messaging that adds no behaviour of its own. It wires the given
 * core, SDK state client, feature checker, clock and logger into a new InAppEnvironmentImpl, which
 * the InAppMessagingManager base then works from. Each client gets its own environment, built once
 * in the constructor.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.core.sdkstate.SdkStateClient;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.SystemFeatureChecker;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

public final class AppConnectInAppMessagingClient extends InAppMessagingManager  {
    public AppConnectInAppMessagingClient(final AppConnectCore core ,
                                          final SdkStateClient sdkStateClient ,
                                          final SystemFeatureChecker featureChecker ,
                                          final CurrentTimeProvider timeProvider,
                                          final Logger logger) {
        super(new InAppEnvironmentImpl(core ,
                sdkStateClient ,
                featureChecker ,
                timeProvider,
                logger));
    }
}
