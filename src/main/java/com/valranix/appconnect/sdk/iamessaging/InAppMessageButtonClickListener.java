package com.valranix.appconnect.sdk.iamessaging;

import com.valranix.appconnect.sdk.network.models.AppConnectButton;
import com.valranix.appconnect.sdk.network.models.InAppMessage;

/**
 * Receives clicks on in-app message buttons whose action the app handles ("CUSTOM").
 */
public interface InAppMessageButtonClickListener {

    void onClick(InAppMessage message, AppConnectButton button);
}
