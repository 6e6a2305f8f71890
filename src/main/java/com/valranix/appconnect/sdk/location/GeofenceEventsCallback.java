package com.valranix.appconnect.sdk.location;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.valranix.appconnect.sdk.goal.GoalPayloadItem;
import com.valranix.appconnect.sdk.internal.LogMessageBuilder;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.network.BaseResponseModel;
import com.valranix.appconnect.sdk.network.callbacks.AppConnectCallBack;
import com.valranix.appconnect.sdk.network.converter.NullSafetyChecker;
import com.valranix.appconnect.sdk.network.converter.NullSafetyCheckerResult;
import com.valranix.appconnect.sdk.network.error.AppConnectError;
import com.valranix.appconnect.sdk.network.error.AppConnectRetrofitError;
import com.valranix.appconnect.sdk.network.models.GeofenceInboxConfig;
import com.valranix.appconnect.sdk.network.models.GeofenceNotification;
import com.valranix.appconnect.sdk.network.models.PushNotification;
import com.valranix.appconnect.sdk.network.push.PushEventsByGeofenceResponseModel;
import com.valranix.appconnect.sdk.notifications.AppConnectNotificationBuilder;
import com.valranix.appconnect.sdk.util.CollectionUtil;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.StringToBase64GZIPConverter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@link com.valranix.appconnect.sdk.network.callbacks.AppConnectCallBack} class that
 * shows the push notifications fetched for a geofence transition of a
 * {@link GeofenceTransitionJobService}.
 */
final class GeofenceEventsCallback extends AppConnectCallBack {
    
    /**
     * {@link GeofenceTransitionJobService} instance that owns this callback.
     */
    final GeofenceTransitionJobService service;
    
    /**
     * An instance of {@link Logger} implementation.
     */
    final Logger logger;
    
    /**
     * The transition type of the geofence events that will be fetched
     * using this callback.
     */
    final String transition;
    
    /**
     * The index marked in the service's completed requests once this
     * callback has finished.
     */
    final int jobId;
    
    /**
     * The completer passed back to the {@link GeofenceTransitionJobService}
     * once this callback has finished.
     */
    final CallbackToFutureAdapter.Completer completer;
    
    /**
     * Constructs a new instance with the required arguments set to their respective fields.
     *
     * @param service    The {@link GeofenceTransitionJobService} instance that owns this callback.
     * @param callbackLogger The {@link Logger} instance passed to the parent callback.
     * @param logger     The {@link Logger} instance that will be used to print out the log messages.
     * @param transition The transition type of the geofence events that will be fetched using
     *                   this callback.
     * @param jobId      The index marked in the service's completed requests once this callback
     *                   has finished.
     * @param completer  The completer passed back to the service once this callback has finished.
     */
    GeofenceEventsCallback(final GeofenceTransitionJobService service,
        final Logger callbackLogger,
        final Logger logger,
        final String transition,
        final int jobId,
        final CallbackToFutureAdapter.Completer completer) {
    
        // The parent callback logs with callbackLogger; this class logs with its own logger.
        super(callbackLogger);
        this.service = service;
        this.logger = logger;
        this.transition = transition;
        this.jobId = jobId;
        this.completer = completer;
    }
    
    @Override
    protected final void onResponse(final BaseResponseModel successResponse) {
        
        final PushEventsByGeofenceResponseModel response =
            (PushEventsByGeofenceResponseModel) successResponse;
        
        logger.verbose("Push events has been fetched successfully");
        
        final List<GeofenceNotification> transitions;
        
        // The transition is matched by exact string and only "ON_ENTER" and "ON_EXIT" are
        // recognised. A null or any other value falls through to the else branch, because equals
        // is called on the literal.
        if ("ON_ENTER".equals(transition)) {
        
            transitions = response.getEnterNotifications();
        
        } else if ("ON_EXIT".equals(transition)) {
        
            transitions = response.getExitNotifications();
        
        } else {
        
            // An unknown transition gets an empty list, so the emptiness check below ends
            // handling.
            transitions = new ArrayList<>();
            logger.error(LogMessageBuilder.newBuilder("Unknown geofence transition: ")
                .append(transition).toString());
        }
        
        // A null or empty list from the response also ends handling here, and no notification is
        // shown.
        if (CollectionUtil.isEmpty(transitions)) {
            
            logger.verbose("There is no transitions. Skipping.");
            service.completedRequests.set(jobId);
            GeofenceTransitionJobService.completeIfDone(service, completer);
            return;
        }
        
        // The loop variable shadows the String field transition. Inside the loop, transition is
        // the GeofenceNotification.
        for (GeofenceNotification transition : transitions) {
            
            // Each notification is checked on its own, so one invalid payload is skipped and the
            // rest are still shown.
            final NullSafetyCheckerResult transitionSafetyCheckerResult =
                NullSafetyChecker.checkObjectFieldRequirements(transition);
            
            if (!transitionSafetyCheckerResult.isValid()) {
                
                logger.debug(LogMessageBuilder
                    .newBuilder("Received geofence payload incompatible with AppConnect. ")
                    .append(transitionSafetyCheckerResult.getMessage()).toString());
                
                continue;
            }
            
            // This local copy has the same reference as the field and is used for the conversion
            // rule logging below.
            final Logger logger = this.logger;
            
            final PushNotification.Builder builder =
                new PushNotification.Builder(transition.getContentTitle(),
                    transition.getContentBody())
                    .setPushId(transition.getNotificationId())
                    .setScheduleId(transition.getScheduleId())
                    .setActionType(transition.getActionType())
                    .setActionTargetUrl(transition.getActionUrl())
                    .setMediaUrl(transition.getNotificationImageUrl())
                    .setButtons(CollectionUtil.convert(transition.getButtons(),
                        new GeofenceButtonConverter()))
                    .setSound(transition.getSound())
                    .setAttributes(transition.getAttributes());
            
            // The conversion rules stay null unless both JSON serialization and GZIP/Base64
            // encoding succeed. Either failure is only logged, and the notification is still shown
            // without rules.
            String conversionRules = null;
            final List<GoalPayloadItem> goals = transition.getConversionRules();
            
            if (goals != null) {
                
                // The goals are serialized as an array of GoalPayloadItem rather than as the list
                // itself.
                final GoalPayloadItem[] goalsArray = new GoalPayloadItem[goals.size()];
                goals.toArray(goalsArray);
                
                final String rawConversionRules = AppConnectJsonConverter
                    .getInstance()
                    .toJson(goalsArray);
                
                if (rawConversionRules == null) {
                    
                    logger.error("Could not convert conversion rules " +
                        "to json", goals);
                
                } else {
                    
                    conversionRules = new StringToBase64GZIPConverter()
                        .convert(rawConversionRules);
                    
                    if (conversionRules == null) {
                        
                        logger.error("GZIP conversion failed for conversion " +
                            "rules json", rawConversionRules);
                    }
                }
            }
            // This skips both a null result and an empty encoded string.
            if (!TextUtils.isEmpty(conversionRules)) {
                builder.setConversionRules(conversionRules);
            }
            // The inbox config is optional. The store flag is passed as the text "true" or
            // "false".
            if (transition.getInboxConfig() != null ) {
                final GeofenceInboxConfig geofenceInboxConfig = transition.getInboxConfig();
                builder.setStore(String.valueOf(geofenceInboxConfig.isStore()));
                builder.setExpTime(geofenceInboxConfig.getExpirationTime());
            }
            final PushNotification pushNotification = builder.build();
            // The notification is tagged with the "GEOFENCE" source and uses the service's shared
            // timeProvider.
            AppConnectNotificationBuilder.showNotification(pushNotification,
                "GEOFENCE",
                service.config.getInstanceId(),
                GeofenceTransitionJobService.timeProvider);
        }
        
        // The job index is set before completeIfDone is called. Both error handlers keep the
        // same order.
        service.completedRequests.set(jobId);
        GeofenceTransitionJobService.completeIfDone(service, completer);
    }
    
    @Override
    protected final void onErrorResponse(final AppConnectRetrofitError error) {
        
        // A transport error ends the request the same way as a successful response, but no
        // notifications are shown.
        logger.error("Caught an exception while fetching push events for geofence",
            error);
        
        service.completedRequests.set(jobId);
        GeofenceTransitionJobService.completeIfDone(service, completer);
    }
    
    @Override
    protected final void onErrorResponse(final AppConnectError error) {
        
        // An SDK-level error is handled exactly like the transport error above.
        logger.error("Caught an exception while fetching push events for geofence",
            error);
        
        service.completedRequests.set(jobId);
        GeofenceTransitionJobService.completeIfDone(service, completer);
    }
}
