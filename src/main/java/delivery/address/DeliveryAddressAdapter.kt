/*
 * Shows delivery addresses and an add-new tile in a horizontal RecyclerView, choosing the layout
 * and view holder from each item's viewType (0 for the tile, 1 for an address). Callers hand lists
 * to the ListAdapter, and AddressDiffCallback decides which rows to move or rebind. Each item
 * carries its own click callbacks, and the view holders only wire taps to them. setUpRecyclerView
 * must run first, because it attaches the adapter, layout, spacing and the observer that scrolls
 * back to the first item after inserts.
 */
package delivery.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zalderia.patriot.R
import app.ui.binding2.DeliveryAddressBinding
import app.ui.binding2.ItemDeliveryEmptyAddressBinding
import ui.recycler.decoration.AdapterSpacingDecoration
import delivery.address.DeliveryItem.Companion.ITEM_VIEW_TYPE
import delivery.address.DeliveryItem.Companion.ITEM_VIEW_TYPE_ADD_NEW_BUTTON

class DeliveryAddressAdapter :
    ListAdapter<DeliveryItem, RecyclerView.ViewHolder>(AddressDiffCallback()) {

    /**
     * Call once per RecyclerView: it installs a left-to-right horizontal layout, horizontal item
     * spacing and a scroll-to-start observer.
     */
    fun setUpRecyclerView(target: RecyclerView) {
        target.adapter = this
        target.layoutManager =
            LinearLayoutManager(target.context, RecyclerView.HORIZONTAL, false)
        // target.adapter is this adapter at this point, so the observer sees every list this
        // adapter later applies.
        target.adapter?.registerAdapterDataObserver(ScrollToTopObserver(recyclerView = target))

        target.addItemDecoration(
            AdapterSpacingDecoration(
                axis = AdapterSpacingDecoration.Axis.HORIZONTAL
            )
        )
        (target.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ITEM_VIEW_TYPE_ADD_NEW_BUTTON ->
                NewAddressViewHolder(
                    ItemDeliveryEmptyAddressBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            // Any viewType other than 0 or 1 throws here, including an OrderNewAddressItem built
            // with a different type.
            ITEM_VIEW_TYPE ->
                AddressViewHolder(
                    DeliveryAddressBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            else -> throw Exception("incorrect type in DeliveryAddressAdapter")
        }

    /**
     * The casts rely on the item at a position being the class that its viewType names: 0 for
     * OrderNewAddressItem, 1 for OrderAddressItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            ITEM_VIEW_TYPE_ADD_NEW_BUTTON -> (holder as NewAddressViewHolder).bind(item = getItem(position) as OrderNewAddressItem)
            ITEM_VIEW_TYPE -> (holder as AddressViewHolder).bind(item = getItem(position) as OrderAddressItem)
            else -> throw Exception("incorrect type in DeliveryAddressAdapter")
        }
    }

    inner class AddressViewHolder(
        private val binding: DeliveryAddressBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OrderAddressItem) {
            // Selection changes both the stroke colour and, below, whether the edit button shows.
            binding.root.setBackgroundResource(if (item.isSelected) R.drawable.background_rounded_rectangle_with_colored_stroke else R.drawable.background_rounded_rectangle_with_grey_stroke)
            // A blank or whitespace-only apartment shows the location alone; otherwise both fill
            // the address template. Entrance and floor are not displayed.
            if (item.apartment.isBlank()) {
                binding.addressText.text = item.location
            } else {
                binding.addressText.text = itemView.context.getString(
                    R.string.form_filled_address_template,
                    item.location,
                    item.apartment
                )
            }
            binding.itemDeliveryOrderAddressEditButton.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            // Listeners are set again on every bind, so a recycled view calls the callbacks of its
            // current item, not of an earlier one.
            binding.itemDeliveryOrderAddressEditButton.setOnClickListener {
                item.onClickedEdit()
            }
            binding.root.setOnClickListener {
                item.onClicked()
            }
        }

    }

    inner class NewAddressViewHolder(
        private val binding: ItemDeliveryEmptyAddressBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OrderNewAddressItem) {
            binding.root.setOnClickListener {
                item.onClicked()
            }
        }
    }

    class AddressDiffCallback : DiffUtil.ItemCallback<DeliveryItem>() {
        override fun areItemsTheSame(oldItem: DeliveryItem, newItem: DeliveryItem): Boolean {
            // Items of different view types are never the same row, so a tile is never treated as
            // an address.
            if (oldItem.viewType != newItem.viewType) {
                return false
            }
            when (oldItem.viewType) {
                ITEM_VIEW_TYPE_ADD_NEW_BUTTON -> if ((oldItem as OrderNewAddressItem).viewType != (newItem as OrderNewAddressItem).viewType) {
                    return false
                }
                // Addresses are matched by id, so a row whose location or selection changes is
                // rebound rather than removed and reinserted.
                ITEM_VIEW_TYPE -> if ((oldItem as OrderAddressItem).id != (newItem as OrderAddressItem).id) {
                    return false
                }
                else -> throw Exception("incorrect type in DeliveryAddressAdapter")
            }

            return true
        }

        /**
         * Data class equality also compares the onClicked and onClickedEdit lambdas, so a new
         * lambda instance counts as changed content and triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: DeliveryItem, newItem: DeliveryItem): Boolean =
            when (oldItem.viewType) {
                ITEM_VIEW_TYPE_ADD_NEW_BUTTON -> (oldItem as OrderNewAddressItem) == (newItem as OrderNewAddressItem)
                ITEM_VIEW_TYPE -> (oldItem as OrderAddressItem) == (newItem as OrderAddressItem)
                else -> throw Exception("incorrect type in DeliveryAddressAdapter")
            }
    }

    /**
     * Only insertions move the list; it jumps to position 0 with no offset, and removals or
     * changes leave the scroll position alone.
     */
    internal class ScrollToTopObserver(private val recyclerView: RecyclerView) :
        RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        }
    }
}
