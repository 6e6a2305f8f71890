/*
 * Inbox backed by the Inbox table and fed by push messages. The constructor subscribes to the push
 * client, and each received push with a "store" flag of "true" becomes an UNREAD row. That row
 * holds the push tag as its type, the receive time, the parsed expiration, the customer id at that
 * moment and the push as JSON. getMessages asks the table for a type at the current time, then
 * keeps the current customer's rows plus, on request, the rows with no customer. readMessage sets
 * a row to READ and returns it converted. Button, dismiss and open events are ignored.
 */
package com.valranix.appconnect.sdk.inbox;

import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.db.AppConnectDBI;
import com.valranix.appconnect.sdk.db.InboxEntity;
import com.valranix.appconnect.sdk.iamessaging.InAppMessagingClient;
import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.network.models.PushNotification;
import com.valranix.appconnect.sdk.push.PushClient;
import com.valranix.appconnect.sdk.push.PushNotificationSubscriber;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.DateTimeUtil;
import com.valranix.appconnect.sdk.util.Logger;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stores every received push whose "store" flag is "true" in the Inbox table, tagged with its
 * type, the current customer and its expiration time; lists the messages of a type (the current
 * customer's, plus the anonymous ones when asked) and marks them read.
 */
public final class AppConnectInboxClient implements InboxClient, PushNotificationSubscriber {

    /**
     * Written for every new row; readMessage replaces it with STATUS_READ.
     */
    static final String STATUS_UNREAD = "UNREAD";

    static final String STATUS_READ = "READ";

    private final AppConnectCore core;

    private final AppConnectDBI dbi;

    private final CurrentTimeProvider timeProvider;

    private final Logger logger;

    public AppConnectInboxClient(final AppConnectCore core,
                                 final PushClient pushClient,
                                 final InAppMessagingClient inAppMessagingClient,
                                 final AppConnectDBI dbi,
                                 final CurrentTimeProvider timeProvider,
                                 final Logger logger) {
        this.core = core;
        this.dbi = dbi;
        this.timeProvider = timeProvider;
        this.logger = logger;
        // All fields are assigned before subscribing, so a push delivered right away finds them
        // set.
        pushClient.subscribePushMessages(this);
    }

    @Override
    public void getMessages(final InboxQuery query, final Callback<List<InboxMessage>> callback) {
        // Read once, before the asynchronous query, and used to filter the rows when they arrive.
        final String customerId = core.getCustomerManager().getCustomerId();
        dbi.getInboxDB().getByType(query.getType(), timeProvider.getTimeInMillis(), entities -> {
            final List<InboxMessage> messages = new ArrayList<>();
            for (InboxEntity entity : entities) {
                // With customer "c1" and anonymous asked, rows for "c1" and null are kept and a
                // row for "c2" is dropped. With no current customer, only null-customer rows can
                // be kept.
                final boolean own = customerId != null && customerId.equals(entity.customerId);
                final boolean anonymous = query.isAnonymous() && entity.customerId == null;
                if (own || anonymous) {
                    messages.add(toMessage(entity));
                }
            }
            callback.onComplete(messages);
        });
    }

    @Override
    public void readMessage(final long id, final Callback<InboxMessage> callback) {
        // A missing row gives the callback null.
        dbi.getInboxDB().updateStatus(id, STATUS_READ,
                entity -> callback.onComplete(entity == null ? null : toMessage(entity)));
    }

    @Override
    public void onPushMessageReceive(final PushNotification pushNotification, final String tag) {
        // A null store flag makes equalsIgnoreCase false, so the push is skipped. "TRUE" is
        // accepted.
        if (pushNotification == null || !"true".equalsIgnoreCase(pushNotification.getStore())) {
            return;
        }
        final long now = timeProvider.getTimeInMillis();
        // The push tag becomes the row's type, which getByType later matches against the query
        // type.
        final InboxEntity entity = new InboxEntity(
                pushNotification.getNotificationId(),
                tag,
                now,
                parseExpiration(pushNotification.getExpirationTime()),
                core.getCustomerManager().getCustomerId(),
                AppConnectJsonConverter.getInstance().toJson(new InboxPayload(pushNotification)),
                STATUS_UNREAD);
        dbi.getInboxDB().insert(entity, stored -> {
            // Both a null and a false result are logged, and the push is not retried.
            if (stored == null || !stored) {
                logger.error("Push message could not be stored in the inbox", pushNotification.getNotificationId());
            }
        });
    }

    /**
     * Left empty because the inbox acts only on received pushes.
     */
    @Override
    public void onPushMessageButtonClick(final String identifier, final String link, final String customPayloadJsonString) {
    }

    @Override
    public void onPushMessageDismiss(final String identifier, final String customPayloadJsonString) {
    }

    @Override
    public void onPushMessageOpen(final String identifier, final String customPayloadJsonString) {
    }

    /**
     * The expiration time is a date or epoch milliseconds; null when absent or unreadable.
     */
    static Long parseExpiration(final String expirationTime) {
        // Missing or empty text means the message has no expiration.
        if (expirationTime == null || expirationTime.isEmpty()) {
            return null;
        }
        // A string that DateTimeUtil.parse cannot read is then tried as epoch milliseconds, e.g.
        // "86400000" becomes 86400000L.
        final Date date = DateTimeUtil.parse(expirationTime);
        if (date != null) {
            return date.getTime();
        }
        try {
            // Text that is neither a date nor a number gives null, so the message is stored with
            // no expiration.
            return Long.parseLong(expirationTime);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static InboxMessage toMessage(final InboxEntity entity) {
        // The payload column is decoded back into an InboxPayload. Null stored times and payload
        // stay null instead of becoming dates or objects.
        final InboxPayload payload = entity.payload == null ? null
                : AppConnectJsonConverter.getInstance().fromJson(entity.payload, InboxPayload.class);
        return new InboxMessage(entity.id,
                entity.type,
                entity.receivedDate == null ? null : new Date(entity.receivedDate),
                entity.expirationDate == null ? null : new Date(entity.expirationDate),
                entity.status,
                payload);
    }
}
