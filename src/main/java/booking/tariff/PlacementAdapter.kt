/*
 * Shows a tariff's placement variants as rows of the RecyclerView that bindRecyclerView attaches
 * it to. Rows are diffed by IdDiffCallback as new lists are submitted, and each bind redraws a
 * recycled row completely: price texts, the selector's checked state, click handlers that all lead
 * to the item's onSelectClick, and a fresh row of icons built from uiPlacements, where a DIVIDER
 * becomes a thin bar.
 */
package booking.tariff

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.BookingPlacementsVariantBinding
import app.ui2.setOldPriceStrikethrough
import app.ui2.setPriceText
import com.zalderia.ui.booking.tariff.models.UiBookingPlacementVariantItem as BookingPlacementVariantItem
import com.zalderia.patriot.R

/**
 * The placement variants of one tariff: price, the price before the discount, one icon per
 * guest place and a selector that picks the variant.
 */
class PlacementAdapter : ListAdapter<BookingPlacementVariantItem, PlacementAdapter.PlacementViewHolder>(IdDiffCallback()) {

    fun bindRecyclerView(recycler: RecyclerView) {
        recycler.adapter = this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlacementViewHolder =
        PlacementViewHolder(BookingPlacementsVariantBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PlacementViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class PlacementViewHolder(private val binding: BookingPlacementsVariantBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BookingPlacementVariantItem) {
            binding.price.setPriceText(item.price)
            binding.oldPrice.setOldPriceStrikethrough(item.benefit, item.price)
            // The listener is removed before isChecked is set, so that restoring a recycled row's
            // state does not call onSelectClick of the item the row showed before or of this one.
            binding.selector.setOnCheckedChangeListener(null)
            binding.selector.isChecked = item.selected
            // Any change of the selector, on or off, reports a selection.
            binding.selector.setOnCheckedChangeListener { _, _ -> item.onSelectClick() }
            binding.root.setOnClickListener { item.onSelectClick() }
            // Cleared first because the holder is reused; otherwise icons from earlier items would
            // pile up.
            binding.peoplesContainer.removeAllViews()
            item.uiPlacements.forEach { binding.peoplesContainer.addView(placementView(it)) }
        }

        private fun placementView(type: BookingPlacementVariantItem.PlacementType): View {
            val context = binding.root.context
            val size = context.resources.getDimensionPixelSize(R.dimen.booking_placement_icon_size)
            if (type == BookingPlacementVariantItem.PlacementType.DIVIDER) {
                return View(context).apply {
                    // With a 48 px icon size the divider is 6 px wide and 48 px tall, with 12 px
                    // of margin on each side; integer division rounds each down.
                    layoutParams = LinearLayout.LayoutParams(size / 8, size).apply { marginStart = size / 4; marginEnd = size / 4 }
                    setBackgroundResource(R.color.booking_placement_divider)
                }
            }
            return ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(size, size)
                setImageResource(
                    when (type) {
                        BookingPlacementVariantItem.PlacementType.ADULT -> R.drawable.ic_booking_placement_adult
                        BookingPlacementVariantItem.PlacementType.CHILD -> R.drawable.ic_booking_placement_child
                        else -> R.drawable.ic_booking_placement_child_outline
                    }
                )
            }
        }
    }
}
