/*
 * Shows one editable row per guest group of a booking: a room number label, pickers for adults and
 * children, a nested list of child ages, and either a button to choose a room or the chosen room.
 * A full bind pushes every field of a GuestGroupItem into a RoomViewHolder and wires its pickers
 * and buttons back to that item's callbacks. When the list is resubmitted, RoomDiffCallback packs
 * only the changed fields into a Bundle payload. The payload bind decodes those keys and calls the
 * matching holder methods, so the row is patched in place instead of fully rebound.
 */
package booking.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.booking.guests.ChildrenInfoItem
import app.booking.guests.GuestGroupItem
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.ItemBookingInfoBinding
import com.zalderia.patriot.R
import com.zalderia.ui.booking.main.model.UiBookingShortRoomInfo

/**
 * maxAdults and maxChildren are passed to each holder on creation and become the upper limits of
 * its two pickers.
 */
internal class BookingRoomsAdapter(
    private val maxAdults: Int,
    private val maxChildren: Int,
) : ListAdapter<GuestGroupItem, BookingRoomsAdapter.RoomViewHolder>(BookingRoomsAdapter.RoomDiffCallback()) {

    fun attachTo(target: RecyclerView) {
        target.adapter = this
        target.layoutManager = LinearLayoutManager(target.context, RecyclerView.VERTICAL, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        val binding = ItemBookingInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoomViewHolder(binding, maxAdults, maxChildren)
    }

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Payloads with no Bundle fall through to the base implementation, which in RecyclerView runs
     * the full bind above.
     */
    override fun onBindViewHolder(holder: RoomViewHolder, position: Int, payloads: List<Any>) {
        // Every Bundle payload is merged in order, so a later bundle overrides the fields of an earlier one.
        val bundles = payloads.filterIsInstance<Bundle>()
        if (bundles.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        val bundle = Bundle()
        bundles.forEach {
            // Dropping the size before a new position is merged keeps a stale size from surviving.
            // For example, {COUNTER_POSITION 0, COUNTER_SIZE 3} followed by {COUNTER_POSITION 1}
            // leaves only position 1, so the row gets the plain room number label.
            if (it.containsKey("COUNTER_POSITION")) bundle.remove("COUNTER_SIZE")
            bundle.putAll(it)
        }

        if (bundle.containsKey("COUNTER_POSITION")) {
            holder.bindRoomNumber(
                position = bundle.getInt("COUNTER_POSITION", 0),
                size = if (bundle.containsKey("COUNTER_SIZE")) bundle.getInt("COUNTER_SIZE", 0) else null
            )
        }

        if (bundle.containsKey("ADULTS_COUNT")) {
            holder.bindAdults(bundle.getInt("ADULTS_COUNT"))
        }

        if (bundle.containsKey("CHILDREN_COUNT")) {
            holder.bindChildren(bundle.getInt("CHILDREN_COUNT"))
        }

        // The flag carries no data, so the ages are read from the item now at this position and
        // resubmitted to the nested adapter.
        if (bundle.containsKey("CHILDREN_AGE")) {
            holder.bindChildAges(getItem(position).childrenAges)
        }

        // A room cleared in the new item is stored as a null parcelable, so the key is present,
        // room is null, and bindChosenRoom brings the choose button back.
        if (bundle.containsKey("ROOM")) {
            // API 33 and newer use the typed getParcelable; on older releases a failed cast also
            // yields null.
            val room = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("ROOM", UiBookingShortRoomInfo::class.java)
            } else {
                bundle.getParcelable<Parcelable>("ROOM") as? UiBookingShortRoomInfo
            }
            holder.bindChosenRoom(room)
        }
    }

    private class RoomDiffCallback : IdDiffCallback<GuestGroupItem>() {

        /**
         * Only compared fields that differ are written. If none differ, the Bundle is empty and
         * the payload bind changes no view.
         */
        override fun getChangePayload(oldItem: GuestGroupItem, newItem: GuestGroupItem): Any {
            return Bundle().apply {
                // counter pairs a position with an optional size. Both are written when the pair
                // changes, the size only if it is non-null.
                if (oldItem.counter != newItem.counter) {
                    putInt("COUNTER_POSITION", newItem.counter.first)
                    newItem.counter.second?.let { putInt("COUNTER_SIZE", it) }
                }

                if (oldItem.adultsCount != newItem.adultsCount) {
                    putInt("ADULTS_COUNT", newItem.adultsCount)
                }

                if (oldItem.childrenCount != newItem.childrenCount) {
                    putInt("CHILDREN_COUNT", newItem.childrenCount)
                }

                if (oldItem.childrenAges != newItem.childrenAges) {
                    putBoolean("CHILDREN_AGE", true)
                }

                if (oldItem.roomInfo != newItem.roomInfo) {
                    putParcelable("ROOM", newItem.roomInfo)
                }
            }
        }
    }

    inner class RoomViewHolder(
        private val binding: ItemBookingInfoBinding,
        private val maxAdults: Int,
        private val maxChildren: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder owns one nested age adapter, attached to its children list once at creation
         * and reused across binds.
         */
        private val childAgeAdapter = ChildAgeAdapter().also { it.attachTo(binding.childrenRecycler) }

        /**
         * Listeners are set only here and capture this item, so pickers and buttons report to the
         * item last fully bound to the row.
         */
        fun bind(item: GuestGroupItem) {
            bindRoomNumber(item.counter.first, item.counter.second)
            binding.counterView.setOnValueClickListener { item.onClickDeleteBooking() }

            binding.adultsPicker.setSelectedNumber(item.adultsCount)
            binding.adultsPicker.setMaxNumber(maxAdults)
            binding.adultsPicker.setOnValueChangedListener { item.onAdultsCountChanged(it) }

            binding.childrenPicker.setSelectedNumber(item.childrenCount)
            binding.childrenPicker.setMaxNumber(maxChildren)
            binding.childrenPicker.setOnValueChangedListener { item.onChildrenCountChanged(it) }

            bindChildAges(item.childrenAges)
            binding.itemBookingInfoChooseRoomButton.setOnClickListener { onEditClick(item, it) }
            bindChosenRoom(item.roomInfo)
            binding.itemBookingInfoChosenRoomView.setOnDeleteClickListener { item.onClickDeleteRoom() }
        }

        private fun onEditClick(item: GuestGroupItem, view: View) {
            item.onClickAddRoom()
        }

        /**
         * position is zero-based and shown one-based. Position 0 with size 3 shows the counter
         * value and fills the counter label with 1 and 3; with a null size the value is hidden and
         * the room number label gets 1.
         */
        fun bindRoomNumber(position: Int, size: Int?) {
            binding.counterView.setValueVisibility(size != null)
            val label = if (size == null) {
                itemView.context.getString(R.string.booking_room_number, position + 1)
            } else {
                itemView.context.getString(R.string.booking_room_counter, position + 1, size)
            }

            binding.counterView.setLabel(label)
        }

        fun bindAdults(count: Int) {
            binding.adultsPicker.setSelectedNumber(count)
        }

        fun bindChildren(count: Int) {
            binding.childrenPicker.setSelectedNumber(count)
        }

        fun bindChildAges(ages: List<ChildrenInfoItem>) {
            childAgeAdapter.submitList(ages)
        }

        /**
         * A null room shows the choose button and removes the chosen room view; a room hides the
         * button and fills that view with its image, name, price and old price.
         */
        fun bindChosenRoom(info: UiBookingShortRoomInfo?) {
            binding.itemBookingInfoChooseRoomButton.isVisible = info == null
            binding.itemBookingInfoChosenRoomView.isGone = info == null

            if (info != null) {
                binding.itemBookingInfoChosenRoomView.setImage(info.getImageUrl())
                binding.itemBookingInfoChosenRoomView.setPriceInfo(info.getRoomName(), info.getPrice(), info.getOldPrice())
            }
        }
    }
}
