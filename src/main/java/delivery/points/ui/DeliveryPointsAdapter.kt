/*
 * Shows delivery points as a vertical list of rows. ListAdapter diffs each submitted list through
 * IdDiffCallback. onCreateViewHolder inflates a row binding, and onBindViewHolder hands the item
 * at that position to the holder. The holder fills in the title, logo and short address and routes
 * clicks to the item's own onClick. setUpRecyclerView attaches this adapter, a vertical
 * LinearLayoutManager and spacing decoration to a recycler that already exists.
 */
package delivery.points.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.adapters.IdDiffCallback
import app.ui.binding2.DeliveryPartnerItemBinding

import com.zalderia.patriot.R

import ui.recycler.decoration.AdapterSpacingDecoration

import view.hideAll
import view.loadUrlWithCallbacks

class DeliveryPointsAdapter : ListAdapter<UiDeliveryPoint, DeliveryPointsAdapter.DeliveryPointViewHolder>(IdDiffCallback()) {

    //region Life cycle and overrides
    override fun onBindViewHolder(holder: DeliveryPointViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryPointViewHolder {
        val binding = DeliveryPartnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeliveryPointViewHolder(binding)
    }
    //endregion

    //region Public API
    /**
     * Recycler setup after the recycler was already created
     */
    fun setUpRecyclerView(target: RecyclerView) {
        target.adapter = this
        target.layoutManager = LinearLayoutManager(target.context, LinearLayoutManager.VERTICAL, false)
        // addItemDecoration appends rather than replaces, so calling this twice on one recycler
        // stacks the spacing.
        target.addItemDecoration(AdapterSpacingDecoration(AdapterSpacingDecoration.Axis.VERTICAL))
    }
    //endregion

    //region View holder
    inner class DeliveryPointViewHolder(private val binding: DeliveryPartnerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UiDeliveryPoint) = with(binding) {
            title.text = item.title

            // Only the first image is used; a point with no images passes an empty URL, with the
            // placeholder set for both loading and error.
            val imageUrl = item.images.firstOrNull()
            logo.loadUrlWithCallbacks(
                imageUrl ?: "",
                8,
                placeholderRes = R.drawable.no_image_placeholder,
                errorRes = R.drawable.no_image_placeholder
            )

            address.text = item.address.getAddressTextShortWithoutCity()

            // These four views are passed to hideAll on every bind, so a recycled row is handled
            // the same way as a fresh one.
            hideAll(label, divider, time, distance)

            // The listener is reassigned on each bind, so a recycled row calls the current item's
            // callback, not a stale one.
            root.setOnClickListener { item.onClick() }
        }
    }
    //endregion
}
