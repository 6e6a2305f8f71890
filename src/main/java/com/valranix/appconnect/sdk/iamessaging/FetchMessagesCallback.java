/*
 * Handles the response to the in-app messages request. On success it casts the body to
 * InAppMessagingResponseModel, replaces the manager's wrappers and event subscription through
 * updateMessages, then runs custom content processing on the same list. Both error overloads only
 * log the failure and leave the current messages untouched.
 */
package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.network.BaseResponseModel;
import com.valranix.appconnect.sdk.network.callbacks.AppConnectCallBack;
import com.valranix.appconnect.sdk.network.error.AppConnectError;
import com.valranix.appconnect.sdk.network.error.AppConnectRetrofitError;
import com.valranix.appconnect.sdk.network.iamessaging.InAppMessagingResponseModel;
import com.valranix.appconnect.sdk.network.models.InAppMessage;
import com.valranix.appconnect.sdk.util.CollectionUtil;
import com.valranix.appconnect.sdk.util.Logger;

import java.util.List;

final class FetchMessagesCallback extends AppConnectCallBack {

    @Override
    protected final void onErrorResponse(AppConnectRetrofitError appConnectRetrofitError) {

        ((InAppEnvironmentImpl) manager.component).getLogger().error("Failed to fetch in-app messages", appConnectRetrofitError);
    }

    @Override
    protected final void onErrorResponse(AppConnectError appConnectError) {

        ((InAppEnvironmentImpl) manager.component).getLogger().error("Failed to fetch in-app messages", appConnectError);
    }

    /**
     * The logger goes to the base callback; the error handlers still log through the manager's
     * environment.
     */
    FetchMessagesCallback(InAppMessagingManager container, Logger logger) {

        super(logger);

        manager = container;
    }

    @Override
    protected final void onResponse(BaseResponseModel responseModel) {

        // The cast assumes this callback is only enqueued on the in-app messages request, as the
        // manager does.
        final List<InAppMessage> messages = ((InAppMessagingResponseModel) responseModel).getMessages();

        InAppMessagingManager.updateMessages(manager, messages);
        // Fetch success is tracked only for a non-empty list; a null or empty list clears the
        // wrappers and runs storage cleanup, but tracks nothing.
        InAppMessagingManager.processCustomContents(manager, messages, !CollectionUtil.isEmpty(messages));
    }

    private final InAppMessagingManager manager;
}
