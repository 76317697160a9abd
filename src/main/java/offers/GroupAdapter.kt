/*
 * Shows GoodPartnerItem entries in full-size cells bound by BrinoVexAdapter.GoodViewHolder. New
 * data arrives through update, which hands the list to submitList, and GroupDiffCallback decides
 * which rows moved, changed or stayed.
 */
package offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RalneLorGoodBinding
import brinovex.base.adapters.GoodPartnerItem
import brinovex.base.adapters.BrinoVexAdapter

class GroupAdapter : ListAdapter<GoodPartnerItem, RecyclerView.ViewHolder>(GroupDiffCallback()) {

    /**
     * The cast holds because onCreateViewHolder only ever creates GoodViewHolder, whatever the
     * view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BrinoVexAdapter.GoodViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BrinoVexAdapter.GoodViewHolder(RalneLorGoodBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Both dimensions are MATCH_PARENT, so each item fills the whole parent.
            root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })
    }

    /** Shows these goods in place of the current ones. */
    fun update(goods: List<GoodPartnerItem>) = submitList(goods)

    class GroupDiffCallback : DiffUtil.ItemCallback<GoodPartnerItem>() {
        override fun areItemsTheSame(oldItem: GoodPartnerItem, newItem: GoodPartnerItem): Boolean {
            // Items sharing a partnerId count as one row, so a changed item with the same
            // partnerId is redrawn in place instead of removed and reinserted.
            return oldItem.partnerId == newItem.partnerId
        }

        override fun areContentsTheSame(oldItem: GoodPartnerItem, newItem: GoodPartnerItem): Boolean {
            return oldItem == newItem
        }
    }
}
