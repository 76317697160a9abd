/*
 * Shows gift card backgrounds as images loaded from each item's url. The ListAdapter diffs new
 * lists with IdDiffCallback. onCreateViewHolder inflates a binding, and onBindViewHolder hands the
 * item at that position to the holder, which starts a Glide load into the card image view.
 */
package app.giftcard.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.IdDiffCallback
import app.ui.utils.dpToPxRounded
import app.ui.binding2.CardBackgroundBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zalderia.models.giftcard.UiGiftCardBackground
import com.zalderia.patriot.R

class GiftCardBackgroundAdapter : ListAdapter<UiGiftCardBackground, RecyclerView.ViewHolder>(
    IdDiffCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CardBackgroundBinding.inflate(inflater, parent, false)
        return GiftCardBackgroundViewHolder(binding)
    }

    /**
     * The cast is sound because onCreateViewHolder only ever builds GiftCardBackgroundViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as GiftCardBackgroundViewHolder).bind(item)
    }

    companion object

    private class GiftCardBackgroundViewHolder(
        private val binding: CardBackgroundBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UiGiftCardBackground) {
            // The image is center-cropped first and its corners rounded afterward. This order puts
            // the 10 dp rounding, converted to pixels, on the cropped edges. The placeholder
            // drawable shows until the load finishes.
            Glide.with(binding.root.context)
                .load(item.url)
                .transform(CenterCrop(), RoundedCorners(dpToPxRounded(10)))
                .placeholder(R.drawable.placeholder_news)
                .into(binding.cardBackground)
        }
    }

}
