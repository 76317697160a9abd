/*
 * Shows a mixed basket list in one RecyclerView: partner headers, goods, subscription tariffs,
 * retail point addresses and booked rooms. Each BasketItem reports a view type from 0 to 4.
 * onCreateViewHolder inflates the binding for that number, and onBindViewHolder casts the holder
 * and the item back by the same number. So the number, holder class and item class must stay
 * paired in every when-block, including the diff callback. Lists given to submitList are compared
 * by BasketItemDiffCallback, which matches rows by type and id before comparing content, and
 * attachTo wires the adapter into a RecyclerView.
 */
package app.basket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.tariff.units.toPeriodUnit
import app.ui.binding2.BasketAddressBinding
import app.ui.binding2.BasketItemTitlePartnerBinding
import app.ui.binding2.BookingChosenRoomBinding
import app.ui.binding2.ItemBasketGoodBinding
import app.ui.binding2.ToPayBasketTariffBinding
import app.ui.utils.getQuantityString2
import app.ui2.setDurationText
import app.ui2.setPriceText
import com.zalderia.patriot.R
import com.zalderia.ui.booking.main.model.UiBookingShortRoomInfo
import ui.recycler.decoration.AdapterSpacingDecoration
import view.hide
import view.loadUrl
import view.loadUrlWithCallbacks
import view.show

class BasketAdapter() : ListAdapter<BasketItem, RecyclerView.ViewHolder>(BasketItemDiffCallback()) {

    companion object{}

    /**
     * Installs this adapter with a vertical, non-reversed list layout and vertical spacing, then
     * turns off change animations so a row whose content changes is rebound in place instead of
     * cross-faded. The cast expects the default animator, a SimpleItemAnimator, and throws if the
     * animator is null or of another kind. Each call also adds one more spacing decoration.
     */
    fun attachTo(target : RecyclerView) {
        target.adapter = this
        target.layoutManager =
            LinearLayoutManager(target.context, RecyclerView.VERTICAL, false)
        target.addItemDecoration(AdapterSpacingDecoration(AdapterSpacingDecoration.Axis.VERTICAL))
        (target.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the type the holder was created for, which came from getItemViewType for
        // this same item, so both casts match; any other number throws.
        return when(holder.getItemViewType()) {
            0 -> (holder as TitlePartnerViewHolder).bind(getItem(position) as BasketTitlePartnerItem)
            1 -> (holder as GoodViewHolder).bind(getItem(position) as BasketGoodItem)
            2 -> (holder as TariffViewHolder).bind(getItem(position) as BasketTariffItem)
            3 -> (holder as AddressViewHolder).bind(getItem(position) as BasketAddressItem)
            4 -> (holder as RoomViewHolder).bind(getItem(position) as BasketBookingItem)
            else -> throw Exception("incorrect type in BasketAdapter")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Views are inflated with attachToParent false because RecyclerView adds them to the
            // parent itself.
            0 -> TitlePartnerViewHolder(
                BasketItemTitlePartnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            1 -> GoodViewHolder(
                ItemBasketGoodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            2 -> TariffViewHolder(
                ToPayBasketTariffBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            3 -> AddressViewHolder(
                BasketAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            4 -> RoomViewHolder(
                BookingChosenRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw Exception("incorrect type in BasketAdapter")
        }
    }

    inner class TitlePartnerViewHolder(private val binding: BasketItemTitlePartnerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(partnerItem: BasketTitlePartnerItem) {
            binding.titlePartner.text = partnerItem.retailPointName
        }
    }

    inner class AddressViewHolder(private val binding: BasketAddressBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(addressItem: BasketAddressItem) {
            binding.retailPointName.text = addressItem.retailPointName
            binding.retailPointAddress.text = addressItem.address
            // The count label passes the count as text and the result of getQuantityString2 for
            // the goods plurals with that same count to the two-argument string resource; count 3
            // passes "3" and the plurals lookup made with 3.
            binding.itemBasketLabelCount.text = binding.itemBasketLabelCount.context.getString(
                R.string.s_s,
                addressItem.count.toString(),
                binding.itemBasketLabelCount.context.getQuantityString2(R.plurals.plurals_goods, addressItem.count)
            )

        }
    }

    inner class GoodViewHolder(private val binding : ItemBasketGoodBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(goodItem : BasketGoodItem) {


            binding.apply {
                label.text = goodItem.labelText.resolve(label.context)
                // An empty resolved label hides the view instead of leaving a blank line.
                label.isVisible = goodItem.labelText.resolve(label.context).isNotEmpty()
                itemBasketImage.loadUrlWithCallbacks(
                    goodItem.imageUrl,
                    cornerRadius = 8,
                    placeHolder = R.drawable.no_image_placeholder,
                    errorPlaceHolder = R.drawable.no_image_placeholder
                )
                itemTitle.text = goodItem.title
                // For several pieces the main price is per piece, and the total group shows only
                // for a positive total: count 3, price 100.0, total 300.0 shows 100.0 per piece
                // and 300.0 as total. Every branch sets the group's visibility because a recycled
                // holder keeps the last item's state.
                if(goodItem.count > 1) {
                    priceTitle.text = priceTitle.context.resources.getString(R.string.for_one_piece)
                    itemBasketPrice.setPriceText(goodItem.price)
                    if (goodItem.total > 0.0) {
                        itemBasketGroupTotal.show()
                        itemBasketTotalPrice.setPriceText(goodItem.total)
                    } else itemBasketGroupTotal.hide()
                } else {
                    // For one piece or none, a gift whose total is exactly 0.0 shows the per-piece
                    // price instead of a zero: count 1, giftCount 1, price 100.0, total 0.0 shows
                    // 100.0 per piece. Otherwise the total is shown under the total caption.
                    if (goodItem.giftCount > 0 && goodItem.total == 0.0) {
                        priceTitle.text = priceTitle.context.resources.getString(R.string.for_one_piece)
                        itemBasketPrice.setPriceText(goodItem.price)
                        itemBasketGroupTotal.hide()
                    } else {
                        priceTitle.text = priceTitle.context.resources.getString(R.string.total)
                        itemBasketPrice.setPriceText(goodItem.total)
                        itemBasketGroupTotal.hide()
                    }
                }
                if (goodItem.giftCount > 0) {
                    giftLabel.text = giftLabel.context.resources.getString(R.string.info_count_free, goodItem.giftCount)
                    giftLabel.show()
                } else {
                    giftLabel.hide()
                }
                goodAmount.text = goodItem.count.toString()
                // Listeners are reset on each bind so a recycled row calls the current item's
                // callbacks.
                plusButton.setOnClickListener { goodItem.onClickedAddItem() }
                minusButton.setOnClickListener { goodItem.onClickedRemoveItem() }
                closeButton.setOnClickListener { goodItem.onClickedCloseItem() }
            }
        }
    }

    inner class TariffViewHolder(private val binding: ToPayBasketTariffBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tariffItem: BasketTariffItem) {
            binding.ralneLorSubscriptionImage.loadUrl(tariffItem.drawableImage)
            val appName = itemView.context.getString(R.string.app_name)
            // A non-null percent picks the resource that takes the app name and the percent as
            // text, so 20 passes "20"; null falls back to the resource with the app name only.
            val subscriptionTitle = tariffItem.percent?.let {
                itemView.context.getString(
                    R.string.subscription_oder_title_with_percent,
                    appName,
                    it.toString(),
                )
            } ?: itemView.context.getString(
                R.string.subscription_oder_title,
                appName,
            )
            binding.ralneLorSubscriptionTitle.text = subscriptionTitle
            binding.ralneLorSubscriptionDescription.setDurationText(
                tariffItem.duration,
                tariffItem.unitMeasurement.toPeriodUnit()
            )
        }
    }

    inner class RoomViewHolder(private val binding: BookingChosenRoomBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * position is zero-based and shown plus one: (0, null) uses the plain room-number resource
         * with 1, while (1, 3) passes 2 and 3 to the counter resource.
         */
        private fun bindRoomNumber(position: Int, sameRoomCount: Int?) {
            binding.counter.text = if (sameRoomCount == null) {
                itemView.context.getString(R.string.booking_room_number, position + 1)

            } else {
                itemView.context.getString(
                    R.string.booking_room_counter,
                    position + 1,
                    sameRoomCount
                )
            }
        }

        /**
         * With null info the room view is hidden.
         */
        private fun bindRoomInfo(bookingShortInfo: UiBookingShortRoomInfo?) {
            // Set on every bind so that a recycled row hidden for a null info shows again for an
            // item with info.
            binding.chosenRoomInfo.isVisible = bookingShortInfo != null
            bookingShortInfo?.let {
                binding.chosenRoomInfo.setImageUrl(it.imageUrl)
                binding.chosenRoomInfo.setRoomInfo(
                    it.roomName,
                    it.price,
                    it.oldPrice
                )
            }
        }

        fun bind(item: BasketBookingItem) {
            bindRoomNumber(item.counter.first, item.counter.second)
            bindRoomInfo(item.uiBookingShortRoomInfo)
        }
    }

    class BasketItemDiffCallback() : DiffUtil.ItemCallback<BasketItem>() {

        /**
         * DiffUtil calls this only after areItemsTheSame returned true, so the types match and the
         * casts hold. Partner and address items are data classes compared by their fields. Good,
         * tariff and booking items declare no equals, so == is identity and each newly built
         * instance counts as changed and is rebound.
         */
        override fun areContentsTheSame(oldItem: BasketItem, newItem: BasketItem): Boolean {
            return when (oldItem.getViewType()) {
                0 -> (oldItem as BasketTitlePartnerItem) == (newItem as BasketTitlePartnerItem)
                1 -> (oldItem as BasketGoodItem) == (newItem as BasketGoodItem)
                2 -> (oldItem as BasketTariffItem) == (newItem as BasketTariffItem)
                3 -> (oldItem as BasketAddressItem) == (newItem as BasketAddressItem)
                4 -> (oldItem as BasketBookingItem) == (newItem as BasketBookingItem)
                else -> throw Exception("incorrect type in BasketAdapter")
            }
        }

        /**
         * Different types never match. Within a type, partner and address rows match by
         * retailPointId and the rest by id, so a header and an address row for one retail point
         * stay separate rows.
         */
        override fun areItemsTheSame(oldItem: BasketItem, newItem: BasketItem): Boolean {
            if (oldItem.getViewType() != newItem.getViewType()) return false
            else {
                when (oldItem.getViewType()) {
                    0 -> { //titlePartner
                        if ((oldItem as BasketTitlePartnerItem).retailPointId != (newItem as BasketTitlePartnerItem).retailPointId) return false
                    }
                    1 -> { // good
                        if ((oldItem as BasketGoodItem).id != (newItem as BasketGoodItem).id) return false
                    }
                    2 -> { // tariff
                        if ((oldItem as BasketTariffItem).id != (newItem as BasketTariffItem).id) return false
                    }
                    3 -> { // address
                        if ((oldItem as BasketAddressItem).retailPointId != (newItem as BasketAddressItem).retailPointId) return false
                    }
                    4 -> { // booking
                        if ((oldItem as BasketBookingItem).id != (newItem as BasketBookingItem).id) return false
                    }
                    else -> throw Exception("incorrect type in BasketAdapter")
                }
            }
            return true
        }
    }
}
