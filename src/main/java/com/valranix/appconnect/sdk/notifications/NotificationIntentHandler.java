/*
 * Handles intents raised by notification open, dismiss and button taps. handleIntent rebuilds a
 * NotificationIntentModel from the extras, resolves the AppConnect instance by id and stops early
 * if the id, the instance or the action is missing. It stores the notification id for the in-app
 * message from push feature when the tap opens the app, cancels the notification and closes system
 * dialogs below API 31. It then routes by action: an open records the event and starts the hidden
 * intent, a dismiss records the event, and a button click goes to executeButtonAction.
 */
package com.valranix.appconnect.sdk.notifications;

import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.AppConnectHolder;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.analytics.state.ApplicationStateTracker;
import com.valranix.appconnect.sdk.network.models.AppConnectNotificationButton;
import com.valranix.appconnect.sdk.util.ActionUtil;
import com.valranix.appconnect.sdk.util.BuildInfoProvider;
import com.valranix.appconnect.sdk.util.BuildInfoProviderImpl;
import com.valranix.appconnect.sdk.util.ConnectLog;
import com.valranix.appconnect.sdk.util.ConnectTaggedLog;
import com.valranix.appconnect.sdk.util.Logger;
import android.text.TextUtils;
import com.valranix.appconnect.sdk.util.packaging.AppConnectPackageManagerProvider;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

import java.util.HashMap;

/**
 * Handles intents that come from push notification open, dismiss and button click actions.
 *
 */
final class NotificationIntentHandler {

  private static final ConnectLog log = new ConnectLog("NotificationIntentHandler");

  private final ApplicationContextProvider contextProvider;
  private final BuildInfoProvider buildInfoProvider;
  private final CurrentTimeProvider timeProvider;
  /**
   * Not final: it starts as the class log and handleIntent replaces it with a logger tagged from
   * the resolved instance, so later messages, including those from executeButtonAction, go through
   * that instance's logger.
   */
  private Logger logger;

  NotificationIntentHandler(ApplicationContextProvider contextProvider,
      CurrentTimeProvider timeProvider) {
    // Uses the real build info and the class-level log; the other constructor takes both as
    // arguments.
    this(contextProvider, timeProvider, new BuildInfoProviderImpl(), log);
  }

  NotificationIntentHandler(ApplicationContextProvider contextProvider,
      CurrentTimeProvider timeProvider, BuildInfoProviderImpl buildInfoProvider,
      ConnectLog connectLog) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.logger = connectLog;
  }

  final void handleIntent(Intent intent) {
    // Sets the class loader so that Parcelable extras of SDK types, such as the button and the
    // hidden intent with its bundled notification, can be unmarshalled.
    intent.setExtrasClassLoader(NotificationIntentHandler.class.getClassLoader());
    // A missing extra becomes null in the model, except the OS id, which defaults to -1.
    final NotificationIntentModel intentModel = new NotificationIntentModel(
        intent.getStringExtra("InternalNotificationIntentBuilder.APPCONNECT_ID"),
        intent.getStringExtra("AppConnectNotificationIdKey"),
        intent.getStringExtra("AppConnectNotificationScheduleIdKey"),
        intent.getParcelableExtra("AppConnectNotificationButtonKey"),
        intent.getIntExtra("AppConnectNotificationOSIdKey", -1),
        intent.getParcelableExtra("AppConnectNotificationIntentKey"),
        (HashMap<String, String>) intent
            .getSerializableExtra("AppConnectNotificationAttributesKey"),
        intent.getAction()
    );

    final String intentAppConnectId = intentModel.getInstanceId();
    if (TextUtils.isEmpty(intentAppConnectId)) {
      logger.error("Received intent without instanceId, skipping. " +
          "Intent was " + intent);
      return;
    }

    // Looked up for each intent, so the instance must still be registered in AppConnectHolder when
    // the user acts on the notification.
    final AppConnect appConnect = AppConnectHolder.getInstance(intentAppConnectId);
    if (appConnect == null) {
      logger.error(
          "Could not find AppConnect instance with the given instanceId: "
              + intentAppConnectId
              + " Skipping.");
      return;
    }

    logger = new ConnectTaggedLog(appConnect.getLogger(), "NotificationIntentHandler");

    final String action = intentModel.getAction();
    if (TextUtils.isEmpty(action)) {
      logger.error("Notification intent action is null or empty, skipping");
      return;
    }

    final String notificationId = intentModel.getNotificationId();

    // A missing id only skips the storing below; the intent is still handled after this block.
    if (TextUtils.isEmpty(notificationId)) {
      logger.error("Could not store notification id for in-app message from push feature. " +
              "Notification id is not available in the notification model " + intentModel);
    } else {
      // Only an open, or a button click whose button action is not "NOTHING", counts as opening
      // the app; a DELETE, or a BUTTON_CLICK with a null button, leaves it false.
      boolean isAppOpenedFromNotification = false;

      if ("appconnect.intent.notification.OPEN".equals(action)) {
        isAppOpenedFromNotification = true;
      } else if ("appconnect.intent.notification.BUTTON_CLICK".equals(action)) {
        AppConnectNotificationButton button = intentModel.getButton();

        if (button != null) {
          isAppOpenedFromNotification = !"NOTHING".equals(button.getAction());
        }
      }

      if (isAppOpenedFromNotification) {
        new InAppMessageFromPushPreferences(contextProvider, intentAppConnectId)
            .putLastNotificationId(notificationId);

        logger.debug("Notification id (" + notificationId + ") is stored for in-app" +
            " message from push feature.");
      } else {
        logger.debug("notification id will not be stored for in-app message" +
            " from push feature since it is not eligible. " + intentModel);
      }

    }

    // Cancels the notification with the OS id carried in the intent for every action type,
    // including -1 when the extra was absent.
    final int requestCode = intentModel.getOsId();

    NotificationManagerCompat.from(contextProvider.getContext())
        .cancel(requestCode);

    // Below API 31 this collapses the notification shade before any activity is started; from API
    // 31 the broadcast is not sent.
    if (!buildInfoProvider.isAtLeastApi31()) {
      contextProvider.getContext().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    // An action other than these three records no event and starts nothing.
    switch (action) {
      case "appconnect.intent.notification.BUTTON_CLICK":
        executeButtonAction(appConnect, intentModel);
        break;
      case "appconnect.intent.notification.OPEN":
        final String oNotificationId = intentModel.getNotificationId();
        final String oScheduleId = intentModel.getScheduleId();

        logger.debug("Notification with id " + oNotificationId + " has been opened");

        // Without a notification id, NoOpNotificationEventCollector is used instead of tagging an
        // event; the push client is still told, with the null id.
        NotificationReceiverEventCollector collector =
            oNotificationId != null ? new CoreNotificationEventCollector(appConnect.getCoreClient(),
                oNotificationId, oScheduleId) : new NoOpNotificationEventCollector();

        collector.collectNotificationOpenEvent();
        appConnect.getPushClient().notifyPushMessageOpen(oNotificationId, oScheduleId);
        try {
          // Starts the hidden action intent from NotificationIntentBuilder; any exception is
          // logged and does not end the handler with a failure.
          contextProvider.getContext().startActivity(intentModel.getIntent());
        } catch (Exception e) {
          logger.error("Unable to redirect from notification", e);
        }
        break;
      case "appconnect.intent.notification.DELETE":
        // A DELETE carrying a button comes from a "NOTHING" button, so the click is recorded first
        // and the dismiss event follows, giving two events for that one tap.
        if (intentModel.getButton() != null) {
          executeButtonAction(appConnect, intentModel);
        }

        final String dNotificationId = intentModel.getNotificationId();
        final String dScheduleId = intentModel.getScheduleId();

        appConnect.getLogger().debug("Notification with id " + dNotificationId + " has been " +
            "dismissed");


        NotificationReceiverEventCollector dcollector =
            dNotificationId != null ? new CoreNotificationEventCollector(appConnect.getCoreClient(),
                dNotificationId, dScheduleId) : new NoOpNotificationEventCollector();

        dcollector.collectNotificationDismissedEvent();
        appConnect.getPushClient().notifyPushMessageDismiss(dNotificationId, dScheduleId);
        break;
    }
  }

  /**
   * Records the click through the collector and the push client, then acts on the button's action
   * type: it opens the app, views a URL or deep link, or passes the attributes to the custom
   * action listener. A null button is logged and nothing is recorded; other types, such as
   * "NOTHING", only record.
   */
  private void executeButtonAction(AppConnect appConnect,
      NotificationIntentModel notificationIntentModel) {
    final String notificationId = notificationIntentModel.getNotificationId();
    final String scheduleId = notificationIntentModel.getScheduleId();
    final AppConnectNotificationButton button = notificationIntentModel.getButton();

    if (button == null) {
      logger.error("Notification button clicked but it is null in notification intent " +
          "model " + notificationIntentModel);

      return;
    }

    logger.debug(String.format(
        "Notification button has been clicked [notificationId=%s] [buttonId=%s] ",
        notificationId, button.getButtonId()));

    NotificationReceiverEventCollector collector =
        notificationId != null ? new CoreNotificationEventCollector(appConnect.getCoreClient(),
            notificationId, scheduleId) : new NoOpNotificationEventCollector();

    collector.collectButtonClickEvent(button.getButtonId());
    appConnect.getPushClient()
        .notifyPushMessageButtonClick(notificationId, scheduleId, button.getButtonId());

    final String actionType = button.getAction();
    final String actionUrl = button.getActionURI();

    appConnect.getLogger()
        .verbose("Performing notification button action. [actionType:" + actionType + "]");

    // Only the "CUSTOM" case uses it; when it is null, CUSTOM does nothing.
    final OnCustomNotificationActionListener onCustomNotificationActionListener =
        appConnect.getConfig().getNotificationConfig().getOnCustomNotificationActionListener();

    switch (actionType) {
      case "OPEN_APP":
        /* From API 31 the trampoline activity brings the host app to the foreground
          once it finishes, so no explicit launch is done for a stopped app there.
         */
        final int state = ApplicationStateTracker.getInstance(appConnect.getConfig().getInstanceId(), logger).getCurrentState();
        // Per the log, state 0 means the app is in the foreground and the launch is skipped; -1
        // always launches the launcher activity; 2 launches it only below API 31 and otherwise
        // relies on the trampoline; any other value is logged.
        switch (state) {
          case 0:
            logger.debug("App is already in the foreground, skipped open host app action");

            break;
          case -1:
            logger.debug("Attempting to launch host app using it's launcher activity");
            contextProvider.getContext().startActivity(
                    ActionUtil.getOpenAppIntent(
                            ApplicationContextProvider.getInstance(),
                            AppConnectPackageManagerProvider.getPackageManager()));
            break;
          case 2:
            if (!buildInfoProvider.isAtLeastApi31()) {
              logger.debug("Attempting to launch host app using it's launcher activity");
              contextProvider.getContext().startActivity(
                      ActionUtil.getOpenAppIntent(
                              ApplicationContextProvider.getInstance(),
                              AppConnectPackageManagerProvider.getPackageManager()));
            }  else {
              logger.verbose("Skipping explicit launch of host app since trampoline activity " +
                      "should bring the app to the foreground once it finishes");
            }
            break;
          default:
            logger.error("Unknown application state received for open host app: " + state);
        }
        break;
      case "GO_TO_DEEPLINK":
      case "GO_TO_URL":
        // An empty or null URL skips the action without logging; a failure to start the view
        // intent is caught and logged.
        if (!TextUtils.isEmpty(actionUrl)) {
          try {
            contextProvider.getContext().startActivity(ActionUtil.getActionViewIntent(actionUrl));
          } catch (Exception e) {
            logger.error("Unable to perform action with " +
                "type url : " + actionUrl, e);
          }
        }
        break;
      case "CUSTOM":
        if (onCustomNotificationActionListener != null) {
          // The map comes from the intent; the builder always puts one, so it is empty rather than
          // null when the notification had no attributes.
          onCustomNotificationActionListener.onCustomNotificationReceived(contextProvider.getContext(), notificationIntentModel.getAttributes());
        }
        break;
    }
  }
}
