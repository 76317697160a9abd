/*
 * Shows delivery info entries as cards in a horizontal list. attachTo installs the adapter
 * together with a horizontal LinearLayoutManager, and ListAdapter diffs submitted lists with
 * IdDiffCallback. Each card's text comes from a format string resource filled with the item's
 * value. The item's own callback runs when the card is tapped.
 */
package ui.delivery.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.DeliveryInfoItemBinding
import app.ui.delivery.UiDeliveryInfoData
import view.hide
import view.show

class DeliveryInfoAdapter : ListAdapter<UiDeliveryInfoData, RecyclerView.ViewHolder>(
    IdDiffCallback<UiDeliveryInfoData>()
) {

    fun attachTo(target: RecyclerView) = with(target) {
        adapter = this@DeliveryInfoAdapter
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DeliveryInfoViewHolder).bind(
            item = getItem(position)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DeliveryInfoViewHolder(
            binding = DeliveryInfoItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    private class DeliveryInfoViewHolder(private val binding: DeliveryInfoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UiDeliveryInfoData) {
            binding.text.text = itemView.resources.getString(item.textRes, item.text)
            // The extra line appears only when both the value and its format resource are
            // non-null. Otherwise it is hidden, which also clears a recycled view that showed it
            // for an earlier item.
            if (item.additionalInfo != null && item.additionalInfoRes != null) {
                binding.itemDeliveryInfoAdditionalText.show()
                binding.itemDeliveryInfoAdditionalText.text =
                    itemView.resources.getString(item.additionalInfoRes, item.additionalInfo)
            } else {
                binding.itemDeliveryInfoAdditionalText.hide()
            }
            // The listener is replaced on every bind, so a recycled card calls the current item's
            // callback and not the previous item's.
            binding.card.setOnClickListener { view -> onActionClick(item, view) }
        }

        private fun onActionClick(item: UiDeliveryInfoData, view: View) {
            item.onClickListener()
        }

    }

}
