/*
 * Binds one banner image and turns its touch events into a touching flag and its clicks into the
 * adapter position.
 */
package app.banner

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.MainPagerItemBinding
import view.loadResourceWithPlaceholder

class BannerViewHolder(
    private val binding: MainPagerItemBinding,
    private val onBannerClickListener: (position: Int) -> Unit,
    private val onBannerTouch: ((isTouching: Boolean) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The listeners are set again on every bind, replacing those of the previously bound item.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bind(imageRes: Int) {
        binding.pagerItemImage.loadResourceWithPlaceholder(imageRes)
        binding.pagerItemImage.setOnClickListener(::handleClick)
        binding.pagerItemImage.setOnTouchListener(::handleTouch)
    }

    /**
     * bindingAdapterPosition counts the edge copy, so the first real banner is reported as 1, not
     * 0.
     */
    private fun handleClick(view: View) = onBannerClickListener(bindingAdapterPosition)

    /**
     * Returning true consumes the event, so the view's own click detection never fires and a click
     * has to be triggered by hand.
     */
    private fun handleTouch(view: View, event: MotionEvent): Boolean =
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE,
                -> {
                onBannerTouch?.invoke(true)
                true
            }

            // Both end the gesture and clear the touching flag, but only ACTION_UP counts as a
            // click; a cancelled gesture does not.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
                -> {
                onBannerTouch?.invoke(false)
                if (event.action == MotionEvent.ACTION_UP) view.performClick()
                true
            }

            else -> false
        }
}
