/*
 * Lists a bill's goods in a RecyclerView, one row per good with its name, its price and an
 * optional quantity badge. ListAdapter diffs each submitted list on a background thread with
 * GoodDiffCallback, then binds the changed rows through GoodViewHolder.bindGood.
 */
package xg

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.operation.OperationBill.Good
import app.ui.binding2.BalanceCountBinding
import app.ui.utils.dpToPxFloat
import app.text.commaToDot
import app.text.formatWithThousands
import androidx.core.view.updatePadding

class GoodsAdapter : ListAdapter<Good, GoodsAdapter.GoodViewHolder>(GoodDiffCallback()) {
    /**
     * 16 dp is converted to pixels once, when the adapter is created, and used as the label's top
     * and bottom padding.
     */
    private val sideMargin = 16.dpToPxFloat().toInt()

    override fun onBindViewHolder(holder: GoodViewHolder, position: Int) {
        holder.bindGood(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BalanceCountBinding.inflate(inflater, parent, false)
        binding.label.updatePadding(
            top = sideMargin,
            bottom = sideMargin
        )
        // The dip unit keeps these sizes from following the user's font scale.
        binding.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        binding.balanceCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        binding.value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        return GoodViewHolder(binding)
    }

    class GoodViewHolder(private val binding: BalanceCountBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindGood(good: Good) {
            binding.label.text = good.name
            // The price is grouped into thousands and commas become dots before it fills the
            // string resource.
            binding.value.text = itemView.context.getString(
                R.string.s_rouble_unit_without_penny,
                good.price
                    .formatWithThousands()
                    .commaToDot()
            )
            // Only counts above one show the badge; the else branch hides it so a recycled row
            // keeps no badge from an earlier good.
            if (good.count > 1) {
                binding.balanceCount.isVisible = true
                binding.balanceCount.text = itemView.context.getString(R.string.x_count, good.count)
            } else {
                binding.balanceCount.isVisible = false
            }
        }
    }

    private class GoodDiffCallback: DiffUtil.ItemCallback<Good>() {
        /**
         * Goods with equal names count as the same row.
         */
        override fun areItemsTheSame(oldItem: Good, newItem: Good): Boolean = oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: Good, newItem: Good): Boolean = oldItem == newItem
    }
}
