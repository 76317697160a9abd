/*
 * Shows basket delivery items in a vertical RecyclerView list. As a ListAdapter, it takes whole
 * lists, and the IdDiffCallback given to it works out which rows changed; setupRecyclerView
 * attaches this adapter and its layout to a RecyclerView. Each row is inflated from
 * ItemDeliveryBasketBinding and filled by the view holder. The row's buttons call the callbacks
 * stored in the bound item, so the adapter itself keeps no state.
 */
package app.delivery.basket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.ItemDeliveryBasketBinding
import ui.recycler.decoration.AdapterSpacingDecoration
import app.ui2.setOldPriceStrikethroughAlt
import app.ui2.setPriceText
import com.zalderia.patriot.R
import view.loadUrl

class BasketDeliveryAdapter :
    ListAdapter<BasketDeliveryItem, BasketDeliveryAdapter.BasketItemViewHolder>(IdDiffCallback()) {

    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.addItemDecoration(AdapterSpacingDecoration(AdapterSpacingDecoration.Axis.VERTICAL))
    }

    override fun onBindViewHolder(holder: BasketItemViewHolder, position: Int) {
        holder.bind(this.getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketItemViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = ItemDeliveryBasketBinding.inflate(from, parent, false)
        return BasketItemViewHolder(binding)
    }

    inner class BasketItemViewHolder(private val binding: ItemDeliveryBasketBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BasketDeliveryItem) {

            with(binding) {
                goodImage.loadUrl(
                    item.getImageUrl(),
                    placeholder = R.drawable.no_image_placeholder,
                    error = R.drawable.no_image_placeholder,
                )

                goodName.text = item.getTitle()
                goodPrice.setPriceText(item.getPrice())
                goodOldPrice.setOldPriceStrikethroughAlt(item.getOldPrice(), item.getPrice())
                goodAmount.text = item.getCount().toString()

                // Listeners are set again on every bind, so a recycled holder invokes the
                // callbacks of the item it now shows; getOnClickedAddItem() returns the lambda and
                // the second () calls it.
                goodPlusButton.setOnClickListener { item.getOnClickedAddItem()() }

                goodMinusButton.setOnClickListener { item.getOnClickedRemoveItem()() }

                deleteGoodButton.setOnClickListener { item.getOnClickedCloseItem()() }

            }
        }
    }
}
