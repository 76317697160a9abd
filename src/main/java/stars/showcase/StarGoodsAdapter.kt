/*
 * Shows goods in a two-column grid. setupRecyclerView attaches this adapter with its layout, and
 * submitted lists are diffed by item id. Each view holder fills the name, price, currency icon and
 * image from one item. Taps on a card and on its overlay go to two separate callbacks, which the
 * constructor receives and passes unchanged into every holder.
 */
package stars.showcase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.ShowcaseGoodBinding
import ui.recycler.decoration.GridItemDecoration
import com.zalderia.models.stars.StarGoodItem
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.stars.Currency
import view.loadUrl

class StarGoodsAdapter(
    private val onGoodClickListener: (StarGoodItem) -> Unit,
    private val onDisableClickListener: (StarGoodItem) -> Unit
) : ListAdapter<StarGoodItem, RecyclerView.ViewHolder>(IdDiffCallback<StarGoodItem>()) {

    fun setupRecyclerView(target: RecyclerView) {
        target.adapter = this
        // The column count of 2 here matches the 2 given to GridItemDecoration on the next line,
        // so keep the two in step.
        target.layoutManager = GridLayoutManager(target.context, 2, RecyclerView.VERTICAL, false)
        target.addItemDecoration(GridItemDecoration(2, 8))
        // With no item animator, a rebound item updates in place without the default change
        // animation.
        target.itemAnimator = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder creates only GoodViewHolder, whatever
        // the viewType.
        val item = getItem(position)
        (holder as GoodViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        GoodViewHolder(
            binding = ShowcaseGoodBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onGoodClickListener = onGoodClickListener,
            onDisableClickListener = onDisableClickListener
        )

    private class GoodViewHolder(
        private val binding: ShowcaseGoodBinding,
        private val onGoodClickListener: (StarGoodItem) -> Unit,
        private val onDisableClickListener: (StarGoodItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StarGoodItem) {
            binding.run {
                // The name is parsed as HTML in legacy mode, so markup in it is rendered rather
                // than shown as raw tags.
                showcaseGoodName.text = HtmlCompat.fromHtml(item.name, HtmlCompat.FROM_HTML_MODE_LEGACY)
                showcaseGoodPrice.text = item.price.toString()

                // Star and Bonus get a leading icon. None and All map to 0, which clears any icon
                // left on a recycled view.
                val drawableId = when (item.currency) {
                    Currency.Star -> R.drawable.ic_star_yellow
                    Currency.Bonus -> R.drawable.ic_money_filled
                    Currency.None, Currency.All -> 0
                }
                showcaseGoodPrice.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)

                // An empty URL skips loading and shows the placeholder directly. Otherwise loadUrl
                // gets the same placeholder plus the 1600 by 1200 size arguments.
                if (item.imageUrl.isNotEmpty()) {
                    showcaseGoodImage.loadUrl(url = item.imageUrl, placeholder = R.drawable.no_image_placeholder,
                        imageWidth = 1600, imageHeight = 1200)
                } else showcaseGoodImage.setImageResource(R.drawable.no_image_placeholder)

                // Both listeners are set again on every bind so they capture the current item
                // rather than one from an earlier binding of this recycled holder.
                root.setOnClickListener{
                    onGoodClickListener(item)
                }

                // The overlay is shown only for goods over the limit
                showcaseGoodDisabled.visibility = if (item.isLimitExceeded) View.VISIBLE else View.GONE
                showcaseGoodDisabled.setOnClickListener {
                    onDisableClickListener(item)
                }
            }
        }
    }

    companion object
}
