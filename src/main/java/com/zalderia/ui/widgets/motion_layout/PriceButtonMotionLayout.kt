/*
 * Shows a price button that switches between a plain price view and an item-count view using
 * MotionLayout transitions. Setting price or count, and construction itself, all run refreshViews.
 * refreshViews writes the count text and picks WITH_COUNT when count is above zero, otherwise
 * WITHOUT_COUNT. It then shows the price only in the WITHOUT_COUNT state. Click handlers for the
 * button and the minus and plus controls are passed straight through to their views.
 */
package com.zalderia.ui.widgets.motion_layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.motion.widget.MotionLayout
import com.zalderia.patriot.R
import app.ui.binding2.LayoutDetailsButtonPriceBinding
import pricebutton.PriceButtonState

class PriceButtonMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MotionLayout(
    context,
    attrs,
    defStyle
) {

    private val binding = LayoutDetailsButtonPriceBinding.inflate(LayoutInflater.from(context), this, true)
    private val root = binding.root

    /**
     * Starts null, so the first refreshViews call from init always differs and applies a
     * transition; after that it holds the last state that was applied.
     */
    private var state: PriceButtonState? = null

    var price: Double? = null
        set(value) {
            field = value
            refreshViews()
        }

    var count = 0
        set(value) {
            field = value
            refreshViews()
        }

    init {
        refreshViews()
    }

    /**
     * The state is switched before the price is pushed. So when count goes from 2 to 0, the view
     * first moves to WITHOUT_COUNT and then shows whatever price was set in the meantime.
     */
    private fun refreshViews() {
        updateCountText()
        setState(if (count > 0) PriceButtonState.WITH_COUNT else PriceButtonState.WITHOUT_COUNT)
        updatePriceDisplay()
    }

    private fun updateCountText() {
        binding.goodAmount.text = count.toString()
    }

    private fun updatePriceDisplay() {
        // Prices set while count is above zero stay in price and reach the button only when count
        // drops back to zero or below.
        if (state == PriceButtonState.WITHOUT_COUNT) {
            binding.detailsPriceButton.setPrice(price)
        }
    }

    private fun setState(newState: PriceButtonState?) {
        // Repeated states are skipped, so stepping count from 1 to 3 only rewrites the amount text
        // and does not replay the transition.
        if (newState == state) return

        state = newState

        when (newState) {
            PriceButtonState.WITH_COUNT -> {
                binding.detailsPriceButton.setType(1)
                binding.detailsPriceButton.setText(R.string.action_arrange)
                root.transitionToState(R.id.with_count)
            }
            PriceButtonState.WITHOUT_COUNT -> {
                binding.detailsPriceButton.setType(0)
                binding.detailsPriceButton.setText(R.string.hot_offers_buy)
                root.transitionToState(R.id.without_count)
            }
            else -> {}
        }
    }

    /**
     * Each of these setters replaces any listener set earlier on that view.
     */
    fun setOnClickBtnPrice(onClick: () -> Unit) =
        binding.detailsPriceButton.setOnClickListener { onClick.invoke() }

    fun setOnClickMinus(onClick: () -> Unit) =
        binding.goodMinusButton.setOnClickListener { onClick.invoke() }

    fun setOnClickPlus(onClick: () -> Unit) =
        binding.goodPlusButton.setOnClickListener { onClick.invoke() }
}
