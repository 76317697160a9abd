/*
 * Shows a fixed list of image resources as banners that scroll in a loop. The adapter pads the
 * list with a copy of the last banner at the front and of the first at the end, and a separate
 * scroll listener jumps from those copies to the real pages. Each view holder loads one image and
 * forwards clicks and touch state to the caller's lambdas.
 */
package app.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.MainPagerItemBinding

class BannerAdapter(
    private val originalItems: List<Int>,
    private val onBannerClickListener: (position: Int) -> Unit,
    private val onBannerTouchListener: (isTouching: Boolean) -> Unit,
) : RecyclerView.Adapter<BannerViewHolder>() {
    // Copies of the last and first banners at the edges let the list wrap around.
    private val items = run {
        // With originalItems [A, B, C] this gives [C, A, B, C, A]. originalItems must not be
        // empty, because last() and first() throw on an empty list.
        listOf(originalItems.last()) + originalItems + listOf(originalItems.first())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BannerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // With a single banner the holder gets null and reports no touch state.
        val onBannerTouch = onBannerTouchListener.takeIf {
            originalItems.size > 1
        }
        return BannerViewHolder(
            binding = MainPagerItemBinding.inflate(layoutInflater, parent, false),
            onBannerClickListener = onBannerClickListener,
            onBannerTouch = onBannerTouch,
        )
    }

    /**
     * Always two more than originalItems.size, for example 5 for three banners.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        position: Int,
    ) {
        // position indexes the padded list, so position 0 binds the copy of the last banner.
        holder.bind(items[position])
    }
}
