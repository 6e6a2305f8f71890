/*
 * Lists the user's notifications newest first in a RecyclerView, or shows an empty state when
 * there are none. The repository loads the list, and showNotifications sorts it into the adapter.
 * Each row is styled as read or unread. Tapping an unread row reports it as opened to the
 * controller or the repository, depending on its type. The tap then flags the item locally, clears
 * the app's system notifications and redraws the row. Back presses set App's logged-in flag before
 * finishing.
 */
package com.norsavio.mobilx.ui.notification

import android.app.NotificationManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ui.base.BaseActivity
import ui.base.BaseListAdapter
import app.binding.NotificationBinding
import app.binding.NotificationItemBinding
import com.valranix.appconnect.sdk.inbox.InboxMessage
import com.norsavio.mobilx.App
import com.norsavio.mobilx.model.view.NotificationViewItem
import com.norsavio.mobilx.utils.formatDateDotted
import com.norsavio.mobilx.utils.formatTime
import com.norsavio.mobilx.utils.setOnClick
import app.ui.NotificationRepository
import app.ui.VerticalSpacingDecoration
import java.time.LocalDate
import app.notification.injection.NotificationController
import tr.com.opet.otobilim.R

class NotificationActivity : BaseActivity<NotificationBinding, NotificationController>() {

    private lateinit var adapter: BaseListAdapter<NotificationViewItem, NotificationItemBinding>
    /**
     * Lateinit and read by onRecaptchaVerified, so it must be assigned before initViews runs.
     */
    lateinit var notificationHandler: NotificationRepository

    /**
     * An empty list only reveals and fills the empty state and leaves the adapter as it was. A
     * non-empty list hides the empty state and passes a sorted copy to setItems; the input list is
     * not reordered.
     */
    private fun showNotifications(list: List<NotificationViewItem>) {
        val notificationBinding = binding as NotificationBinding
        if (list.isEmpty()) {
            notificationBinding.emptyState.let { binding ->
                binding.root.visibility = View.VISIBLE
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_icon_notification_empty_state))
                binding.tvEmptyStateTitle.text = getString(R.string.Notification_Alert_NoNotification)
                binding.tvEmptyStateDesc.text = getString(R.string.Notification_Alert_NoNotificationHistory)
            }
        } else {
            notificationBinding.emptyState.root.visibility = View.GONE
            list.sortedWith(DateComparator()).let(adapter::setItems)
        }
    }

    /**
     * titleRes is ignored; the left button triggers the back dispatcher, which reaches the
     * callback registered in initViews.
     */
    override fun initTopBar(titleRes: Int?) {
        (binding as NotificationBinding).layoutTopbar.setLeftButton(getString(R.string.Notification_Title_Label)) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onRecaptchaVerified() {
        notificationHandler.loadNotifications { showNotifications(it) }
    }

    override fun getViewModelClass(): Class<*> {
        return NotificationController::class.java
    }

    override fun initViews() {
        onRecaptchaVerified()
        // The adapter starts with an empty mutable list; rows appear only once showNotifications
        // calls setItems.
        adapter = object : BaseListAdapter<NotificationViewItem, NotificationItemBinding>(mutableListOf()) {
            override fun onCreateViewHolder(binding: ViewBinding, i: Int): RecyclerView.ViewHolder =
                (binding as NotificationItemBinding).bindingHolder(i)

            override fun inflateBinding(parent: ViewGroup): NotificationItemBinding {
                // attachToParent is false because RecyclerView adds the item view itself.
                return NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            fun NotificationItemBinding.bindingHolder(i: Int): RecyclerView.ViewHolder {
                // The binding's root is passed as the card view that the view holder wraps.
                return NotificationViewHolder(this, this@NotificationActivity, root)
            }
        }

        (binding as NotificationBinding).rvNotification.let {
            it.adapter = adapter
            // Adds 8 units of vertical spacing between rows through the decoration.
            it.addItemDecoration(VerticalSpacingDecoration(8))
        }

        // Registered with this activity as lifecycle owner and enabled from the start, so it
        // replaces the default back handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                App.setLoggedIn(true)
                finish()
            }
        })
    }

    fun cancelAllNotifications(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes every notification this app is currently showing, not just the one for the
        // tapped row.
        notificationManager.cancelAll()
    }

    override fun createBinding(): NotificationBinding {
        return NotificationBinding.inflate(layoutInflater)
    }

    class NotificationViewHolder(
        private val binding: NotificationItemBinding,
        private val activity: NotificationActivity,
        view: CardView
    ) : RecyclerView.ViewHolder(view), BaseListAdapter.ItemBinder<Any> {

        /**
         * Captured once when the holder is made, so an unread row can restore the original colour
         * after a recycled view was painted gray.
         */
        private val defaultTitleColors = binding.notificationTitle.textColors

        override fun bind(data: Any, i: Int) {
            bindItem(data as NotificationViewItem, i)
        }

        /**
         * Both branches set the circle, the text colour and the arrow, so a recycled row never
         * keeps the previous item's read styling.
         */
        fun bindItem(data: NotificationViewItem, i: Int) {
            // Text, icons and the click action are applied as soon as the row is bound.
            run {
                itemView.setOnClick(ItemClickAction(data, activity, i))
                binding.notificationTitle.text = data.contentBody?.trim()
                if (data.isOpened) {
                    val circleIcon = ContextCompat.getDrawable(activity, R.drawable.ic_notification_circle_gray)
                    val rightIcon = ContextCompat.getDrawable(activity, R.drawable.ic_notification_right_gray)
                    binding.notificationTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(circleIcon, null, null, null)
                    binding.notificationTitle.setTextColor(activity.getColor(R.color.darker_gray))
                    binding.notificationIcon.setImageDrawable(rightIcon)
                } else {
                    val circleIcon = ContextCompat.getDrawable(activity, R.drawable.ic_notification_circle)
                    val rightIcon = ContextCompat.getDrawable(activity, R.drawable.ic_notification_right)
                    binding.notificationTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(circleIcon, null, null, null)
                    binding.notificationTitle.setTextColor(defaultTitleColors)
                    binding.notificationIcon.setImageDrawable(rightIcon)
                }
                // Compared with LocalDate.now() in the device's default time zone: an item from
                // today shows the today label with its time, and any other day shows the dotted
                // date.
                binding.notificationTime.text = if (data.date.toLocalDate() == LocalDate.now()) {
                    activity.getString(R.string.Android_Notification_Label_Today, data.date.formatTime(data.date))
                } else {
                    data.date.formatDateDotted(data.date)
                }
            }
        }

        class ItemClickAction(
            private val item: NotificationViewItem,
            private val activity: NotificationActivity,
            private val position: Int
        ) : () -> Unit {
            /**
             * Rows already opened do nothing. The backend is chosen by type, and any other type
             * skips the backend call. Every unread row is still flagged opened locally, without
             * waiting for a callback.
             */
            override fun invoke() {
                if (!item.isOpened) {
                    when (item.type) {
                        "TYPE_NOTIFICATION_KENTICO" -> {
                            (activity.viewModel as NotificationController).markAsOpened(item.id.toInt(), NoOpAction)
                        }
                        "TYPE_NOTIFICATION_DATAROID" -> {
                            activity.notificationHandler.markMessageRead(item.id, InboxMessageLogger::logMessage)
                        }
                    }
                    item.isOpened = true
                    activity.cancelAllNotifications(activity)
                    // Uses the position captured at bind time; redrawing runs bindItem again,
                    // which now applies the gray styling.
                    activity.adapter.notifyItemChanged(position)
                }
            }

            object NoOpAction : () -> Unit {
                override fun invoke() {}
            }

            object InboxMessageLogger {
                fun logMessage(message: InboxMessage?) {
                    message.toString()
                }
            }
        }
    }

    // Orders notifications newest first
    class DateComparator : Comparator<NotificationViewItem> {
        override fun compare(last: NotificationViewItem, new: NotificationViewItem): Int {
            // The arguments are reversed to give descending order: for items dated day 2 and day
            // 5, compareValues(day 5, day 2) is positive, so the day-5 item sorts first.
            return compareValues(new.date, last.date)
        }

    }
}
