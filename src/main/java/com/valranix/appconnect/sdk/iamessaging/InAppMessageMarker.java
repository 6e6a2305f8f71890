package com.valranix.appconnect.sdk.iamessaging;

/**
 * Marker type with no members.
 */
interface InAppMessageMarker {
}
