/*
 * Handles the response to an action based push fetch by replacing local state. Job records older
 * than the retention period are purged, job infos are loaded for the fetched messages, every
 * stored message is deleted, the fetched ones are inserted, and event subscriptions are updated
 * for them. Both error variants are only logged, leaving stored messages and jobs untouched.
 */
package com.valranix.appconnect.sdk.actionbased;

import com.valranix.appconnect.sdk.network.callbacks.AppConnectCallBack;
import com.valranix.appconnect.sdk.network.error.AppConnectError;
import com.valranix.appconnect.sdk.network.error.AppConnectRetrofitError;
import com.valranix.appconnect.sdk.util.CollectionUtil;
import com.valranix.appconnect.sdk.util.ConnectTaggedLog;

import java.util.List;

/**
 * Callback for fetching action based pushes. Errors are logged.
 */

final class ActionBasedFetchCallback extends AppConnectCallBack<ActionBasedPushesResponse> {

    /**
     * Manager whose log, time provider and database are used for every step of the response
     * handling.
     */
    final ActionBasedNotificationManager client;

    ActionBasedFetchCallback(final ActionBasedNotificationManager client,
                             final ConnectTaggedLog log) {
        super(log);
        this.client = client;
    }

    @Override
    protected final void onResponse(final ActionBasedPushesResponse response) {

        client.log.debug("Response received successfully." +
                " All entries in db will be replaced.");

        deleteJobs();
        final List<ActionBasedMessage> inboxMessages = loadPushes(response);
        storeMessages(inboxMessages);
    }

    private void deleteJobs() {
        // Delete job records older than the retention period
        long deleteEverythingOlderThanMS = client.timeProvider.getTimeInMillis() -
                ActionBasedNotificationManager.RETENTION_PERIOD_MILLIS;
        // With the current time T and retention period R, records older than T - R are removed;
        // the null callback means no completion result is awaited.
        client.db.deleteJobInfoRecords(deleteEverythingOlderThanMS, null);
    }

    private List<ActionBasedMessage> loadPushes(final ActionBasedPushesResponse response) {
        final List<ActionBasedMessage> inboxMessages = response.getPushes();
        ActionBasedNotificationManager.loadJobInfos(client, inboxMessages);
        return inboxMessages;
    }

    private void storeMessages(final List<ActionBasedMessage> inboxMessages) {
        // All messages are deleted first even when the response is empty, so an empty fetch leaves
        // no stored messages and skips the subscription update.
        client.db.deleteMessages(null);
        if (!CollectionUtil.isEmpty(inboxMessages)) {
            for (final ActionBasedMessage message : inboxMessages) {
                // Inserts are issued one at a time with no callback, so completion of each write
                // is not observed here.
                client.db.insertMessage(message, null);
            }
            ActionBasedNotificationManager.updateEventSubscriptions(client, inboxMessages);
        }
    }

    @Override
    protected final void onErrorResponse(final AppConnectRetrofitError error) {
        client.log.error("An error occurred fetching action based pushes", error);
    }

    @Override
    protected final void onErrorResponse(final AppConnectError error) {
        client.log.error("An error occurred fetching action based pushes", error);
    }
}
