package com.valranix.appconnect.sdk.iamessaging;


/**
 * The id of the current client session.
 */
public interface SessionIdProvider {

    String getCurrentSessionId();
}
