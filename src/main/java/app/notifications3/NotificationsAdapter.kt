package app.notifications3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import notifications.ListItem as UiNotification
import com.zalderia.patriot.R
import app.ui.binding2.ItemNotificationBinding
import app.ui.binding2.NotificationDateBinding as ItemNotificationDateBinding
import view.hide

/**
 * An adapter that displays a paged list of notifications, as well as date separators.
 */
class NotificationsAdapter : PagingDataAdapter<UiNotification, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * The layout id doubles as the view type. Anything that is not an Item, including a null
     * placeholder, gets the date layout.
     */
    override fun getItemViewType(position: Int): Int {
        // Switch between different layouts based on class
        return when (getItem(position)) {
            is UiNotification.Item -> R.layout.item_notification
            else -> R.layout.item_notification_date
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val any = getItem(position)

        if (holder is ItemViewHolder) {
            // These casts hold because the holder was created for the view type derived from this
            // same item.
            holder.bind(any as UiNotification.Item)
        } else if (holder is DateViewHolder) {
            holder.bind(any as UiNotification.DateItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.item_notification) {
            ItemViewHolder(ItemNotificationBinding.inflate(layoutInflater, parent, false))
        } else {
            DateViewHolder(ItemNotificationDateBinding.inflate(layoutInflater, parent, false))
        }
    }

    /**
     * The ViewHolder for a notification. Sets the title, the message and the unread badge.
     *
     * @param binding the view binding of the notification layout
     */
    private class ItemViewHolder(private val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UiNotification.Item) {
            // A blank or whitespace-only title hides the view rather than leaving an empty gap
            // above the message.
            binding.title.isVisible = !item.title.isBlank()
            binding.title.text = item.title
            binding.message.text = item.message
            binding.badge.isVisible = !item.read
        }
    }

    /**
     * The ViewHolder for a notification's date. Used to just set the date.
     *
     * @param binding the view binding of the date layout
     */
    private class DateViewHolder(private val binding: ItemNotificationDateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UiNotification.DateItem) {
            // If the date is blank, hide it instead of showing an empty date
            if (item.date.isBlank()) {
                binding.date.hide()
            } else {
                binding.date.text = binding.root.context.getString(R.string.form_date, item.date)
            }
        }
    }

    /**
     * A DiffCallback that identifies notifications by their id and date separators by their date.
     */
    private object DiffCallback : DiffUtil.ItemCallback<UiNotification>() {
        override fun areItemsTheSame(oldItem: UiNotification, newItem: UiNotification): Boolean {
            val it = oldItem is UiNotification.Item && newItem is UiNotification.Item && oldItem.id == newItem.id
            // An Item never matches a DateItem, so a separator is never diffed as the same row as
            // a notification. Separators with equal dates do match each other.
            val date = oldItem is UiNotification.DateItem && newItem is UiNotification.DateItem && oldItem.date == newItem.date

            return it || date
        }

        override fun areContentsTheSame(oldItem: UiNotification, newItem: UiNotification): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: UiNotification, newItem: UiNotification): Any? {
            // Any non-null payload lets the default item animator reuse the bound holder, so a
            // read-flag change rebinds in place instead of cross-fading.
            return Any()
        }
    }
}
