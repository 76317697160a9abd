/*
 * Shows a list of integer amounts as text rows and marks the row whose value matches the chosen
 * amount. Callers pass the chosen value through setSelectedAmount, which redraws every row.
 */
package app.giftcard.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.text.formatWithThousands
import app.ui.adapters.ItemListAdapter
import app.ui.holder.ItemViewHolder
import com.zalderia.patriot.R

class GiftCardAmountAdapter : ItemListAdapter<Int>() {
    /**
     * Starts at -1, so no row is marked until an amount is set, unless the list itself contains
     * -1.
     */
    private var selectedAmount: Int = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<Int> {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_gift_card_amount, parent, false)
        return AmountViewHolder(view)
    }

    fun setSelectedAmount(amount: Int) {
        selectedAmount = amount
        // Every row is redrawn because both the old and the new selected row change state.
        notifyDataSetChanged()
    }

    private inner class AmountViewHolder(view: View) : ItemViewHolder<Int>(view) {
        override fun bind(item: Int) {
            // The cast only works if the root of item_gift_card_amount is a TextView; otherwise
            // bind throws ClassCastException.
            val textView = itemView as TextView
            textView.isSelected = item == selectedAmount
            textView.text = item.formatWithThousands()
        }
    }
}
