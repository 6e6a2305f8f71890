/*
 * Holds the values read from a notification intent so NotificationIntentHandler can pass them
 * around as one object. Each field is set once in the constructor and its getter returns it
 * without a copy, so the attributes map and the intent are shared with the caller.
 */
package com.valranix.appconnect.sdk.notifications;

import android.content.Intent;

import com.valranix.appconnect.sdk.network.models.AppConnectNotificationButton;

import java.util.HashMap;

final class NotificationIntentModel {

  private final String instanceId, notificationId, scheduleId;
  private final AppConnectNotificationButton button;
  /**
   * The hidden action intent to start on open; it may be null when the builder had none.
   */
  private final Intent intent;
  /**
   * Notification id used for cancel; -1 when the intent lacked the extra.
   */
  private final int osId;
  private final HashMap<String, String> attributes;
  private final String action;

  NotificationIntentModel(String instanceId,
                          String notificationId,
                          String scheduleId,
                          AppConnectNotificationButton button,
                          int osId, Intent intent,
                          HashMap<String, String> attributes,
                          String action) {
    this.instanceId = instanceId;
    this.notificationId = notificationId;
    this.scheduleId = scheduleId;
    this.button = button;
    this.osId = osId;
    this.intent = intent;
    this.attributes = attributes;
    this.action = action;
  }

  public final HashMap<String, String> getAttributes() {
    return attributes;
  }

  public final Intent getIntent() {
    return intent;
  }

  public final String getInstanceId() {
    return instanceId;
  }

  public final String getAction() {return action;}

  public final AppConnectNotificationButton getButton() { return button; }

  public final String getNotificationId() {
    return notificationId;
  }

  public final int getOsId() {
    return osId;
  }

  public final String getScheduleId() {
    return scheduleId;
  }

}
