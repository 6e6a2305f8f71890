/*
 * Empty marker interface; InAppMessageTracker implements it.
 */
package com.valranix.appconnect.sdk.iamessaging;

interface InAppMessageSubscribable {
}
