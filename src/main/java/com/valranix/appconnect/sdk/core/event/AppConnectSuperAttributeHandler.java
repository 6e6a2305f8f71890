package com.valranix.appconnect.sdk.core.event;

import com.valranix.appconnect.sdk.util.Logger;

/**
 * Super attribute handler implementation
 */
public final class AppConnectSuperAttributeHandler extends SuperAttributeHandlerImpl {

    /**
     * Public AppConnectSuperAttributeHandler constructor
     *
     * @param container Super attribute container
     * @param logger    Logger
     */
    public AppConnectSuperAttributeHandler(SuperAttributeContainer container, Logger logger) {
        // Adds no behavior. All handling comes from SuperAttributeHandlerImpl using the given
        // container and logger.
        super(container, logger);
    }

}
