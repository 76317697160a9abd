/*
 * Shows booking tariffs in a vertical list, and each row holds its own nested list of placement
 * variants. The diff callback compares rows and sends a bundle payload when only the placement
 * variants change. The payload-aware bind then refreshes just the nested list instead of rebinding
 * the whole row. Any other change falls back to a full bind.
 */
package booking.tariff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.ItemBookingTariffBinding
import app.ui2.loadCompoundDrawables
import app.ui2.setTextOrHide
import app.ui2.setTextOrHideGone
import booking.tariff2.BookingTariffItem
import ui.recycler.decoration.AdapterSpacingDecoration

class BookingTariffAdapter : ListAdapter<BookingTariffItem, BookingTariffAdapter.BookingTariffViewHolder>(TariffDiffCallback()) {

    /**
     * Attaches this adapter and vertical spacing to the recycler. Call it once per recycler, since
     * each call adds another decoration.
     */
    fun bindRecyclerView(recycler: RecyclerView) {
        recycler.adapter = this
        recycler.addItemDecoration(AdapterSpacingDecoration(axis = AdapterSpacingDecoration.Axis.VERTICAL))
    }

    override fun onBindViewHolder(holder: BookingTariffViewHolder, position: Int) {
        holder.bindItem(getItem(position))
    }

    override fun onBindViewHolder(holder: BookingTariffViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked, so a batch whose first entry isn't the placement
        // bundle takes the full-bind path.
        val bundle = payloads.getOrNull(0) as? Bundle

        if (bundle != null && bundle.getBoolean(TariffDiffCallback.SELECTED_PLACEMANT_VARIANT, false)) {
            holder.bindPlacement(item = getItem(position))
        } else {
            // RecyclerView's base implementation ignores payloads and calls the two-argument bind,
            // so this path redraws the whole row.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingTariffViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BookingTariffViewHolder(ItemBookingTariffBinding.inflate(inflater, parent, false))
    }

    inner class BookingTariffViewHolder(private val binding: ItemBookingTariffBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder owns one nested adapter, created and attached once, and later binds only
         * submit a new list to it.
         */
        private val placementAdapter = PlacementAdapter()

        init {
            placementAdapter.bindRecyclerView(binding.placementRecycler)
        }

        fun bindItem(item: BookingTariffItem) {
            binding.promoText.isVisible = item.isSelected

            binding.itemBookingTariffTitle.setTextOrHideGone(item.title)
            item.priceText?.let {
                binding.itemBookingTariffTitle.loadCompoundDrawables(it, true)
            }
            binding.descriptionText.setTextOrHide(item.subtitle)

            bindPlacement(item = item)

            binding.tariffButton.setOnClickListener { item.onChooseClick.invoke() }
        }

        fun bindPlacement(item: BookingTariffItem) {
            placementAdapter.submitList(item.uiPlacementsVariantItems)
        }
    }

    private class TariffDiffCallback : IdDiffCallback<BookingTariffItem>() {
        override fun getChangePayload(oldItem: BookingTariffItem, newItem: BookingTariffItem): Any? {
            // Example: if only the selected placement variant differs while title, subtitle and
            // price match, the row gets the bundle. If the title also changed, the default payload
            // is returned and the whole row is rebound.
            if (oldItem.uiPlacementsVariantItems != newItem.uiPlacementsVariantItems &&
                oldItem.title == newItem.title &&
                oldItem.subtitle == newItem.subtitle &&
                oldItem.priceText == newItem.priceText
            ) {
                return bundleOf(SELECTED_PLACEMANT_VARIANT to true)
            }

            return super.getChangePayload(oldItem, newItem)
        }

        companion object {
            const val SELECTED_PLACEMANT_VARIANT = "arg_selected_placement_variant"
        }
    }
}
