package com.valranix.appconnect.sdk.iamessaging;

/**
 * Listener to handle Inapp Button click events
 */
interface InAppActionListener {}
