/*
 * Shows a vertical list of places, one card per UiPlace, and rebinds only the distance text when a
 * diff finds that nothing else on a card changed. Submitted lists go through PlaceDiffCallback,
 * whose getChangePayload emits a Bundle flag under ARG_DISTANCE; the payload-aware
 * onBindViewHolder reads that flag and calls bindDistance instead of the full bind. Clicks are
 * routed from the views to callbacks carried by each UiPlace, and attachTo wires the adapter,
 * layout manager, spacing and scroll-to-top behaviour onto a RecyclerView.
 */
package ui.place

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di3.AppModules
import app.ui.binding2.AddressItemBinding
import app.ui2.setDistanceText
import com.zalderia.patriot.R
import place.ui.UiPlace
import ui.recycler.decoration.AdapterSpacingDecoration
import view.hide
import view.loadUrl
import view.makeInvisible
import view.show

class PlaceAdapter : ListAdapter<UiPlace, PlaceAdapter.PlaceViewHolder>(PlaceDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        val binding = AddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val uiPlace = getItem(position)
        holder.bind(uiPlace)
    }

    override fun onBindViewHolder(
        holder: PlaceViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is examined; a missing or non-Bundle payload, or one without the
        // distance flag, falls through to the superclass, which runs the full bind.
        val bundle = payloads.getOrNull(0) as? Bundle
        if (bundle != null && bundle.getBoolean(PlaceDiffCallback.ARG_DISTANCE, false)) {
            val uiPlace = getItem(position)
            holder.bindDistance(uiPlace)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class PlaceViewHolder(private val binding: AddressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each handler forwards to the matching callback stored on the UiPlace, so the row itself
         * holds no click logic.
         */
        private fun onCardClicked(uiPlace: UiPlace, view: View) {
            uiPlace.onAddressClickListener.invoke()
        }

        private fun onPhoneClicked(uiPlace: UiPlace, view: View) {
            uiPlace.onCallClickListener.invoke()
        }

        private fun onTelegramClicked(uiPlace: UiPlace, view: View) {
            uiPlace.onReserveClickListener.invoke()
        }

        private fun onDistanceClicked(uiPlace: UiPlace, view: View) {
            uiPlace.onRouteClickListener.invoke()
        }

        fun bind(uiPlace: UiPlace) {
            val place = uiPlace.place

            // Listeners are set again on every bind because a holder is recycled across different
            // places and must capture the current UiPlace.
            binding.addressDetailed.setOnClickListener { onCardClicked(uiPlace, it) }

            // Only the first picture is shown; an empty pictures list passes a null url to
            // loadUrl.
            val imageUrl = uiPlace.place.pictures.firstOrNull()
            binding.addressImage.loadUrl(url = imageUrl, cornerRadius = 8)

            binding.addressPointName.text = place.title
            binding.addressPointAddress.text = place.address.addressTextShort

            if (AppModules.config.features.enabledRateApp) {
                // The rating arrives as text; unparsable text or a value of 0 or below hides the
                // rating view, so "4.5" shows 4.5 while "" or "0" hides it.
                val rating: Double? = place.rating.toDoubleOrNull()
                if (rating != null && rating > 0.0) {
                    binding.addressPointRating.show()
                    binding.addressPointRating.setRating(rating)
                } else {
                    binding.addressPointRating.hide()
                }
            }

            // Both values are parsed as floats and then truncated, so "12.7" becomes 12 and "0.5"
            // becomes 0, which counts as no offer.
            val discount = place.currentDiscount.toFloatOrNull()?.toInt()
            val bonus = place.currentBonus.toFloatOrNull()?.toInt()

            binding.placeBonus.visibility = if ((bonus != null && bonus > 0) || (discount != null && discount > 0)) View.VISIBLE else View.GONE
            // A positive discount wins over a bonus: discount 10 with bonus 5 shows the discount
            // text with "10%", while discount 0 with bonus 5 shows the bonus text with "5%".
            binding.placeBonus.text = when {
                discount != null && discount > 0 -> itemView.context.getString(R.string.form_addresses_place_discount, "${discount}%")
                bonus != null && bonus > 0 -> itemView.context.getString(R.string.form_addresses_place_bonus, "${bonus}%")
                else -> ""
            }

            // Distance goes through the same bindDistance as the payload path, so full and partial
            // binds render it identically.
            bindDistance(uiPlace)

            // A present phone gets shown with a listener that fires onCallClickListener; a blank
            // one hides the number and uses makeInvisible for the call icon.
            if (!place.phone.isBlank()) {
                binding.addressIconCall.show()
                binding.addressPhone.show()
                binding.addressPhone.text = place.phone
                binding.addressPhone.setOnClickListener { onPhoneClicked(uiPlace, it) }
            } else {
                binding.addressIconCall.makeInvisible()
                binding.addressPhone.hide()
            }

            val telegram = binding.addressItemButtonReserveTable
            // The reserve button appears only for a non-blank telegramChatId and then triggers
            // onReserveClickListener.
            if (!place.telegramChatId.isBlank()) {
                telegram.show()
                telegram.setOnClickListener { onTelegramClicked(uiPlace, it) }
            } else {
                telegram.hide()
            }
        }

        fun bindDistance(uiPlace: UiPlace) {
            val place = uiPlace.place

            // The text shows only when distance is enabled for this item and the distance is not
            // exactly 0.0; either condition failing hides it.
            if (uiPlace.distanceIsEnabled && place.distance != 0.0) {
                binding.addressDescriptionText.show()
                binding.addressDescriptionText.setDistanceText(place.distance)
                binding.addressDescriptionText.setOnClickListener { onDistanceClicked(uiPlace, it) }
            } else {
                binding.addressDescriptionText.hide()
            }
        }
    }

    /**
     * Sets this adapter, a vertical LinearLayoutManager and vertical spacing on the target; each
     * call adds another decoration and data observer, so repeated calls stack them.
     */
    fun attachTo(target: RecyclerView) {
        target.adapter = this

        LinearLayoutManager(target.context, LinearLayoutManager.VERTICAL, false).run {
            target.layoutManager = this
        }

        target.addItemDecoration(AdapterSpacingDecoration(AdapterSpacingDecoration.Axis.VERTICAL))

        // Scroll back to the top whenever new items are inserted
        target.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // The cast relies on the LinearLayoutManager set above; offset 0 places the first item
            // flush with the top edge.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                (target.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
            }
        })
    }

    private class PlaceDiffCallback : DiffUtil.ItemCallback<UiPlace>() {
        override fun areItemsTheSame(oldItem: UiPlace, newItem: UiPlace): Boolean {
            // Rows are matched by id, so a place that keeps its id is treated as the same row and
            // can receive a partial payload.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: UiPlace, newItem: UiPlace): Boolean {
            // Content equality is UiPlace's own equals; when it reports a difference,
            // getChangePayload decides between a distance-only and a full rebind.
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: UiPlace, newItem: UiPlace): Any? {
            // A distance-only payload is sent only when both items show distance and nothing else
            // in the row differs. Any other change returns the default payload, so the whole row
            // rebinds.
            if (oldItem.distanceIsEnabled && newItem.distanceIsEnabled && oldItem.place.distance != newItem.place.distance &&
                sameExceptDistance(oldItem, newItem)
            ) {
                return Bundle().apply {
                    putBoolean(ARG_DISTANCE, true)
                }
            }
            return super.getChangePayload(oldItem, newItem)
        }

        /**
         * Compares exactly the place fields that bind renders apart from distance; the click
         * callbacks are not part of this check.
         */
        private fun sameExceptDistance(oldItem: UiPlace, newItem: UiPlace): Boolean {
            val o = oldItem.place
            val n = newItem.place
            return o.pictures == n.pictures &&
                o.title == n.title &&
                o.address.addressTextShort == n.address.addressTextShort &&
                o.rating == n.rating &&
                o.currentDiscount == n.currentDiscount &&
                o.currentBonus == n.currentBonus &&
                o.phone == n.phone &&
                o.telegramChatId == n.telegramChatId
        }

        companion object {
            /**
             * Key shared by getChangePayload and the payload-aware onBindViewHolder; both sides
             * must read and write this same constant.
             */
            const val ARG_DISTANCE = "arg_distance"
        }
    }
}
