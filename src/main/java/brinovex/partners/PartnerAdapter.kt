/*
 * Shows booking room items in a vertical RecyclerView list, each drawn by a roomInfo view.
 * attachTo installs this adapter, a vertical LinearLayoutManager and spacing, then watches for
 * insertions to jump the list to its start. Binding passes the item's first image, amenities and
 * price details to the view, and routes taps to the item's callbacks.
 */
package brinovex.partners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import je.UiBookingRoomItem
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.BookingRoomItemBinding
import ui.recycler.decoration.AdapterSpacingDecoration

class PartnerAdapter: ListAdapter<UiBookingRoomItem, PartnerAdapter.PartnerViewHolder>(IdDiffCallback()) {

    fun attachTo(target: RecyclerView) {
        with(target) {
            adapter = this@PartnerAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(AdapterSpacingDecoration(AdapterSpacingDecoration.Axis.VERTICAL))
        }

        // Scroll back to the top whenever items are inserted
        target.adapter?.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                // The cast relies on the LinearLayoutManager set above; if the layout manager is
                // later replaced with another type, this throws on the next insertion.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    (target.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                }
            })
    }

    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
        val room = getItem(position)
        holder.bind(room)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerViewHolder {
        val binding = BookingRoomItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartnerViewHolder(binding)
    }

    inner class PartnerViewHolder(private val binding: BookingRoomItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UiBookingRoomItem) {
            // An empty imageUrls list passes null to setImageUrl.
            binding.roomInfo.setImageUrl(item.imageUrls.firstOrNull())
            binding.roomInfo.setPriorityAmenities(item.priorityAmenities)
            binding.roomInfo.setDetails(
                item.discount,
                item.bonus,
                item.price,
                item.subtitle,
                item.rating
            )
            // The add button and the whole row have separate callbacks, set again on every bind so
            // that a recycled row calls its current item.
            binding.roomInfo.setOnAddClickListener {
                item.onClickedAddItem()
            }

            binding.root.setOnClickListener {
                item.onClickedItem()
            }
        }
    }
}
