/*
 * Shows bought star goods as a vertical list of cards. ListAdapter diffs each submitted list with
 * IdDiffCallback. attachTo wires the adapter, the layout manager and the spacing into a
 * RecyclerView in one call. Each row is a GoodViewHolder that fills in the title, the price with a
 * currency icon and the image, and then forwards taps to the listener given to the constructor.
 */
package ui.stars

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.StarsGoodItemBinding
import app.ui.utils.dpFloatToPxRounded
import com.zalderia.models.stars.UiBoughtStarGood
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.stars.Currency
import ui.recycler.decoration.AdapterSpacingDecoration as LinearSpacingDecoration
import view.loadUrl

/**
 * Адаптер для отрисовки купленных товаров звезд.
 *
 * @property onGoodClickListener Колбэк, вызывающийся при выборе товара
 */
class StarGoodsAdapter(
    private val onGoodClickListener: (UiBoughtStarGood) -> Unit
) : ListAdapter<UiBoughtStarGood, RecyclerView.ViewHolder>(IdDiffCallback()) {

    companion object

    /**
     * Установить адаптер и все параметры ресайклвью
     *
     * @param recyclerView Ресайклвью
     */
    fun attachTo(recyclerView: RecyclerView) {
        // The spacing decoration receives the same value, 10, for both of its spacing arguments
        // along the vertical axis.
        recyclerView.adapter = this
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val baseSpacing = 10
        recyclerView.addItemDecoration(LinearSpacingDecoration(LinearSpacingDecoration.Axis.VERTICAL, baseSpacing, baseSpacing))
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates GoodViewHolder, for every view
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GoodViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StarsGoodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = GoodViewHolder(binding, onGoodClickListener)
        // An elevation of 4 is converted with dpFloatToPxRounded before it is applied to each new
        // row.
        viewHolder.itemView.elevation = 4f.dpFloatToPxRounded()
        return viewHolder
    }

    /**
     * Ячейка товара
     *
     * @property binding Биндинг ячейки
     */
    private class GoodViewHolder(
        private val binding: StarsGoodItemBinding,
        private val clickListener: (UiBoughtStarGood) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Заполнить ячейку данными
         *
         * @param item Данные товара
         */
        fun bind(item: UiBoughtStarGood) {
            // The name is parsed as HTML in legacy mode, so markup in it is rendered rather than
            // shown as raw tags.
            binding.title.text = HtmlCompat.fromHtml(item.name, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.price.text = item.price.toString()

            // The when covers Star, Bonus, None and All without an else. None and All map to 0,
            // which setCompoundDrawablesWithIntrinsicBounds treats as no drawable.
            @DrawableRes val iconRes = when(item.currency) {
                Currency.Star -> R.drawable.ic_star_yellow
                Currency.Bonus -> R.drawable.ic_money_filled
                Currency.None -> 0
                Currency.All -> 0
            }
            // The icon goes in the end (right) slot, and 0 there clears any icon left from a
            // recycled row.
            binding.price.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0)

            // An empty URL skips loading and shows the placeholder at once; otherwise the
            // placeholder is shown only if the load fails.
            if (item.imageUrl.isNotEmpty()) {
                binding.starsGoodItemImage.loadUrl(
                    url = item.imageUrl,
                    imageWidth = 1600,
                    imageHeight = 1200,
                    error = R.drawable.no_image_placeholder
                )
            } else {
                binding.starsGoodItemImage.setImageResource(R.drawable.no_image_placeholder)
            }

            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                clickListener(item)
            }
        }
    }
}
