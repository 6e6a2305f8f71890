/*
 * Declares an empty public abstract class with no members.
 */
package com.valranix.appconnect.sdk.notifications;

public abstract class NotificationUtils {
}
