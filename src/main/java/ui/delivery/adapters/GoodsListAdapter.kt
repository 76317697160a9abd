/*
 * Shows goods in a two-column grid, with category headers that span a full row. getItemViewType
 * returns a layout id, and onCreateViewHolder uses that id to choose the holder type.
 * onBindViewHolder casts each item to match that holder. A good shows one of two price panels
 * depending on whether its amount is zero. Taps on a good call the add, remove or open callbacks
 * carried by the item. findCategoryPosition gives the adapter position of a header by its title.
 */
package ui.delivery.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DeliveryGoodBinding
import app.ui.binding2.DeliverySectionTitleBinding
import app.ui2.setDiscountText
import app.ui2.setOldPriceStrikethrough
import app.ui2.setPriceText
import com.zalderia.patriot.R
import com.zalderia.ui.delivery.goodslist.UiDeliveryGood
import kotlin.math.ceil
import view.hide
import view.loadUrl
import view.show

class GoodsListAdapter : ListAdapter<UiDeliveryGood, RecyclerView.ViewHolder>(GoodDiffCallback) {

    fun attachTo(target: RecyclerView) {
        target.adapter = this
        // With the animator removed, changes such as new amounts take effect at once without
        // change animations.
        target.itemAnimator = null
        val layoutManager = GridLayoutManager(
            /* context = */ target.context,
            /* spanCount = */ 2,
            /* orientation = */ GridLayoutManager.VERTICAL,
            /* reverseLayout = */ false
        ).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Headers take spanCount (2) spans and goods take 1. For [Cat A, g1, g2, g3, Cat
                // B] the rows are Cat A / g1 g2 / g3 / Cat B. Cat B does not fit beside g3, so it
                // wraps to its own row.
                override fun getSpanSize(position: Int) = when (getItem(position)) {
                    is UiDeliveryGood.CategoryItem -> spanCount
                    is UiDeliveryGood.GoodItem -> 1
                    else -> throw Exception("attachTo: incorrect type ViewHolder")
                }
            }
        }
        target.layoutManager = layoutManager
    }

    // Falls back to the first position when no category matches.
    fun findCategoryPosition(category: String): Int {
        // indexOfFirst returns -1 for no match, so an empty list also gives 0. If two headers
        // share a title, the first one wins.
        return currentList.indexOfFirst { item: UiDeliveryGood ->
            (item as? UiDeliveryGood.CategoryItem)?.title == category
        }.coerceAtLeast(0)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // The layout id doubles as the view type. Anything that is not a GoodItem gets the title
        // layout, which matches the else branch in onCreateViewHolder.
        return if (item is UiDeliveryGood.GoodItem) R.layout.item_delivery_good
        else R.layout.item_delivery_good_section_title
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val good = getItem(position)
        if (holder is GoodViewHolder) {
            // These casts depend on getItemViewType giving GoodItems the good layout and
            // everything else the title layout.
            holder.bind(good as UiDeliveryGood.GoodItem)
        } else if (holder is CategoryViewHolder) {
            holder.bindTitle(title = (good as UiDeliveryGood.CategoryItem).title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.item_delivery_good -> GoodViewHolder(
                DeliveryGoodBinding.inflate(layoutInflater, parent, false)
            )
            else -> CategoryViewHolder(
                DeliverySectionTitleBinding.inflate(layoutInflater, parent, false)
            )
        }
    }

    private class GoodViewHolder(private val binding: DeliveryGoodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UiDeliveryGood.GoodItem) {
            // An amount of zero shows the panel without a counter. Any other amount shows the
            // counter with plus and minus buttons. Both panels are filled below, so the visible
            // one always has the current weight and prices.
            if (item.amount == 0) {
                binding.goodInfoWithoutAmount.root.show()
                binding.goodInfoWithAmount.root.hide()
            } else {
                binding.goodInfoWithoutAmount.root.hide()
                binding.goodInfoWithAmount.root.show()
                binding.goodInfoWithAmount.goodAmount.text = item.amount.toString()
            }
            binding.image.loadUrl(
                url = item.imageUrl,
                placeholder = R.drawable.no_image_placeholder
            )
            binding.name.text = item.name
            // The discount is rounded up, for example 12.3 becomes 13. A null discount is passed
            // on as null.
            binding.discount.setDiscountText(item.discountPercent?.let { ceil(it.toDouble()).toInt() })
            binding.goodInfoWithoutAmount.apply {
                goodWeightNoAmount.text = item.weight
                goodCrossedPriceNoAmount.setOldPriceStrikethrough(item.oldPrice, item.price)
                goodPriceNoAmount.setPriceText(item.price)
                // Tapping the price card while the amount is zero calls onAddClick, the same
                // callback as the plus button.
                pricesCard.setOnClickListener { view -> onPrimaryActionClick(item, view) }
            }
            binding.goodInfoWithAmount.apply {
                goodWeight.text = item.weight
                goodCrossedPrice.setOldPriceStrikethrough(item.oldPrice, item.price)
                goodPrice.setPriceText(item.price)
                goodMinusButton.setOnClickListener { view -> onTertiaryActionClick(item, view) }
                goodPlusButton.setOnClickListener { view -> onSecondaryActionClick(item, view) }
            }
            binding.root.setOnClickListener { view -> onRootClick(item, view) }
        }

        private fun onSecondaryActionClick(item: UiDeliveryGood.GoodItem, view: View) {
            item.onAddClick()
        }

        private fun onPrimaryActionClick(item: UiDeliveryGood.GoodItem, view: View) {
            item.onAddClick()
        }

        private fun onTertiaryActionClick(item: UiDeliveryGood.GoodItem, view: View) {
            item.onRemoveClick()
        }

        private fun onRootClick(item: UiDeliveryGood.GoodItem, view: View) {
            item.onClick()
        }

    }

    private object GoodDiffCallback : DiffUtil.ItemCallback<UiDeliveryGood>() {

        /**
         * Goods match by id and headers match by title. A good and a header are never treated as
         * the same item.
         */
        override fun areItemsTheSame(oldItem: UiDeliveryGood, newItem: UiDeliveryGood) =
            oldItem is UiDeliveryGood.GoodItem && newItem is UiDeliveryGood.GoodItem && oldItem.id == newItem.id ||
                    oldItem is UiDeliveryGood.CategoryItem && newItem is UiDeliveryGood.CategoryItem && oldItem.title == newItem.title

        /**
         * Content is compared with ==, so the row is rebound whenever the items are not equal.
         */
        override fun areContentsTheSame(oldItem: UiDeliveryGood, newItem: UiDeliveryGood) =
            oldItem == newItem

    }

    private class CategoryViewHolder(private val binding: DeliverySectionTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTitle(title: String) {
            binding.text.text = title
        }

    }

}
