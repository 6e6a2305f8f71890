/*
 * Merges two sources into one list of NotificationViewItem: inbox messages from the App's
 * appConnect client and server notifications from ApiService. loadNotifications clears the shared
 * list and flags, then starts both fetches. Each callback appends only items whose id is not
 * already present and sets its own flag, so whichever source finishes second hands the list to the
 * caller. A generation counter makes callbacks from an older load do nothing. The context must be
 * the App instance, because it is cast to App.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import api.ApiService
import com.valranix.appconnect.sdk.inbox.InboxMessage
import com.valranix.appconnect.sdk.inbox.InboxQuery
import com.norsavio.mobilx.App
import com.norsavio.mobilx.model.GetUserNotificationsResponse
import com.norsavio.mobilx.model.view.NotificationViewItem
import com.norsavio.mobilx.utils.parseDateTime
import com.norsavio.mobilx.utils.toLocalDateTime
import io.reactivex.Single
import tr.com.opet.otobilim.R
import java.time.LocalDateTime

class NotificationRepository (
    val context: Context,
    private val appApi: ApiService,
    private val prefs: SharedPreferences
) {

    private var inboxLoaded = false
    private var kenticoLoaded = false
    /**
     * Each load increments this and captures the new value. Example: load A captures 1 and load B
     * captures 2, so A's late reply sees 1 != 2 and returns without touching the list.
     */
    private var loadGeneration = 0
    private val notifications = mutableListOf<NotificationViewItem>()

    /**
     * The list given to handleOnResult is this repository's own list, which the next load clears.
     */
    fun loadNotifications(handleOnResult: (List<NotificationViewItem>) -> Unit) {
        notifications.clear()
        kenticoLoaded = false
        inboxLoaded = false
        val generation = ++loadGeneration

        // Fetch Inbox messages
        fetchInboxMessages { inboxMessages ->
            if (generation != loadGeneration) return@fetchInboxMessages
            // A null list, as when appConnect is missing, adds nothing but still counts as loaded.
            // The !! accesses throw if a message has no push payload.
            inboxMessages?.forEach { msg ->
                val msgId = msg.id.toString()
                // Ids from both sources share one namespace, so an id already in the list is
                // skipped whichever source added it first.
                if (notifications.none { it.id == msgId }) {
                    notifications.add(
                        NotificationViewItem(
                            msgId,
                            "TYPE_NOTIFICATION_DATAROID",
                            msg.receivedDate.toLocalDateTime(),
                            msg.status == "READ" || msg.status == "DISMISSED",
                            msg.payload!!.pushNotification!!.contentTitle,
                            msg.payload!!.pushNotification!!.contentBody
                        )
                    )
                }
            }
            // The flag is set before checking the other one, so the result is delivered once, by
            // the second source to finish. If the server fetch ends in an error, its flag stays
            // false and the callback is not invoked for this load.
            inboxLoaded = true
            if (kenticoLoaded)
                handleOnResult(notifications)
        }

        // Fetch Kentico notifications
        fetchKenticoNotifications(handleOnResult = { kenticoList ->
            if (generation != loadGeneration) return@fetchKenticoNotifications
            kenticoList.forEach { notif ->
                val notifId = notif.notificationID.toString()
                if (notifications.none { it.id == notifId }) {
                    notifications.add(
                        NotificationViewItem(
                            notifId,
                            "TYPE_NOTIFICATION_KENTICO",
                            notif.date?.parseDateTime() ?: LocalDateTime.now(),
                            notif.isOpened,
                            notif.title,
                            notif.text,
                        )
                    )
                }
            }
            kenticoLoaded = true
            if (inboxLoaded)
                handleOnResult(notifications)
        })
    }

    /**
     * If appConnect is null, nothing is sent and handleOnResult is never called.
     */
    fun markMessageRead(inboxMessageId: String, handleOnResult: (message: InboxMessage?) -> Unit) {
        (context as App).appConnect?.let {
            // toLong throws NumberFormatException for an id that is not numeric.
            var id: Long = inboxMessageId.toLong()
            return it.inboxClient.readMessage(id, handleOnResult)
        }
    }

    private fun fetchInboxMessages(onSuccess: (messages: List<InboxMessage>?) -> Unit) {
        val appConnect = (context as App).appConnect
        appConnect?.let {
            val queryParams = InboxQuery.Builder()
                .type("PUSH-MESSAGE")
                .anonymous(true)
                .build();
            // Inside this lambda, it is the returned message list, not the appConnect instance.
            return it.inboxClient.getMessages(queryParams) { handleInboxMessages(onSuccess, it) }
        }
            ?: run {
                // Without appConnect, the callback gets null right away so the load can still
                // complete.
                return onSuccess(null)
            }
    }

    private fun handleInboxMessages(
        onSuccess: (messages: List<InboxMessage>?) -> Unit,
        messages: List<InboxMessage>?
    ) {
        // Hands the callback a copy of the list; null stays null.
        onSuccess(messages?.toMutableList())
        messages?.forEach { message ->
            val pushMessage = message.payload?.pushNotification
            var content = pushMessage?.contentBody
        }
    }

    private fun fetchKenticoNotifications(handleOnResult: (List<GetUserNotificationsResponse>) -> Unit) {
        // The Single from userNotifications is built on the io scheduler and flattened, and its
        // result is delivered on the Android main thread.
        Single.fromCallable { appApi.userNotifications }
            // flatten the inner stream
            .flatMap { res -> res }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe {}
            .doFinally {}
            .subscribe(
                { baseResponse -> //on Next
                    if (!baseResponse.isSuccessful) {
                        // An unsuccessful response shows an alert and does not call
                        // handleOnResult.
                        showErrorAlert(context, R.string.Identity_Account_Errors_DefaultError)
                    } else {
                        // Null data becomes an empty list, so this source still counts as loaded.
                        handleOnResult(baseResponse.data.orEmpty())
                    }
                },
                { // onError
                    showErrorAlert(context, R.string.Identity_Account_Errors_DefaultError)
                }
            )
    }
}
