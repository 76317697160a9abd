/*
 * Shows bank rows in a vertical list. Each row has a name, a logo loaded from a URL and a click
 * callback. A caller builds SbpBanksItem values with their own onClicked actions, attaches the
 * adapter with setupRecyclerView and submits lists. DiffUtil then matches rows and rebinds only
 * those that changed.
 */
package app.payment.sbp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalderia.patriot.R
import app.ui.binding2.BottomSbpBankItemBinding
import ui.recycler.decoration.AdapterSpacingDecoration
import view.loadUrl

class SbpBanksAdapter:
    ListAdapter<SbpBanksAdapter.SbpBanksItem, SbpBanksAdapter.BankViewHolder>(BankItemDiffCallback.instance) {

    /**
     * Call once per RecyclerView, because each call adds one more spacing decoration to the
     * target.
     */
    fun setupRecyclerView(target: RecyclerView) {
        target.adapter = this
        val linearLayoutManager = LinearLayoutManager(
            target.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        target.layoutManager = linearLayoutManager
        target.addItemDecoration(AdapterSpacingDecoration(AdapterSpacingDecoration.Axis.VERTICAL))
    }

    data class SbpBanksItem(
        val bankName: String,
        val logoURL: String,
        val onClicked: () -> Unit
    )

    private class BankItemDiffCallback : DiffUtil.ItemCallback<SbpBanksItem>() {
        override fun areItemsTheSame(oldItem: SbpBanksItem, newItem: SbpBanksItem): Boolean {
            // Rows count as the same item when their bank names have equal hash codes, so a
            // reordered list moves existing rows instead of recreating them.
            return oldItem.bankName.hashCode() == newItem.bankName.hashCode()
        }

        override fun areContentsTheSame(oldItem: SbpBanksItem, newItem: SbpBanksItem): Boolean {
            // Data class equality also compares the onClicked lambda, so items rebuilt with new
            // lambda instances count as changed and are rebound.
            return oldItem == newItem
        }

        companion object {
            /**
             * One shared instance works because the callback keeps no state.
             */
            val instance = BankItemDiffCallback()
        }
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val binding = BottomSbpBankItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BankViewHolder(binding)
    }

    inner class BankViewHolder(private val binding: BottomSbpBankItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SbpBanksItem) {
            binding.bankTitle.text = item.bankName
            binding.logo.loadUrl(
                item.logoURL,
                placeHolderResIdUrl = R.drawable.no_image_placeholder,
                errorResIdUrl = R.drawable.no_image_placeholder
            )
            // The listener is set again on each bind because recycled holders show different
            // items.
            binding.root.setOnClickListener { onItemClick(item, it) }
        }

        private fun onItemClick(item: SbpBanksItem, view: View) {
            item.onClicked()
        }

    }
}
