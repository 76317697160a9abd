/*
 * Shows one card per booking room group, with the room number line, a nested list of guest slots
 * and an optional chosen room panel.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.ItemBookingSummaryInfoBinding
import me.SummaryGroupItem
import com.zalderia.patriot.R
import com.zalderia.ui.booking.main.model.UiBookingShortRoomInfo
import ui.recycler.decoration.AdapterSpacingDecoration

/**
 * Diffing goes through IdDiffCallback, so submitted lists are compared on the library's background
 * diff.
 */
class BookingRoomAdapter : ListAdapter<SummaryGroupItem, BookingRoomAdapter.RoomHolder>(IdDiffCallback<SummaryGroupItem>()) {

    /**
     * Sets this adapter on the view and adds vertical spacing. Calling it twice on the same view
     * would add the decoration twice.
     */
    fun attachTo(target: RecyclerView) {
        with(target)
        {
            adapter = this@BookingRoomAdapter
            addItemDecoration(AdapterSpacingDecoration(AdapterSpacingDecoration.Axis.VERTICAL))
        }
    }

    override fun onBindViewHolder(holder: RoomHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomHolder
        = RoomHolder(ItemBookingSummaryInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class RoomHolder(private val binding: ItemBookingSummaryInfoBinding)
        : RecyclerView.ViewHolder(binding.root) {

        // Each holder owns its own guest adapter, attached once when the holder is created.
        // Rebinding only submits a new guest list to it.
        private val guestAdapter = GuestSlotAdapter().apply {
            attachTo(binding.guestList)
        }

        // roomIndex is zero-based, so it is shown plus one. Example: index 0 with counter 2
        // formats booking_room_counter with 1 and 2. A null counter uses booking_room_number with
        // 1 alone.
        private fun bindRoomNumber(roomIndex: Int, counter: Int?) {
            with(binding)
            {
                counterText.text = if (counter == null)
                    itemView.context.getString(R.string.booking_room_number, roomIndex + 1)
                else itemView.context.getString(R.string.booking_room_counter, roomIndex + 1, counter)
            }
        }

        private fun bindGuests(item: SummaryGroupItem) {
            guestAdapter.submitList(item.guestList)
        }

        private fun bindRoomInfo(info: UiBookingShortRoomInfo?) {
            with(binding)
            {
                // With null info the room view is hidden, so it does not show whatever the recycled
                // view showed before.
                chosenRoomInfo.visibility = if (info == null) View.GONE else View.VISIBLE
                info?.let {
                    chosenRoomInfo.setImage(it.getImageUrl())
                    chosenRoomInfo.setPriceInfo(it.getRoomName(), it.getPrice(), it.getOldPrice())
                }
            }
        }

        fun bind(item: SummaryGroupItem) {
            // The pair's first value is the room index and its second value is the optional
            // counter.
            bindRoomNumber(item.counter.first, item.counter.second)
            bindGuests(item)
            bindRoomInfo(item.roomInfo)
        }
    }
}
