/*
 * Shows delivery methods as a vertical list of cards. setUpRecyclerView wires this adapter, a
 * linear layout and spacing into a RecyclerView. Submitted lists are diffed by IdDiffCallback.
 * Each bound card shows the item's title and leading icon and runs the item's own onClick when it
 * is tapped.
 */
package delivery2

import app.ui.adapters.IdDiffCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ui.recycler.decoration.AdapterSpacingDecoration
import app.ui.binding.CardBinding

class DeliveryMethodsAdapter : ListAdapter<UiDeliveryMethod, DeliveryMethodsAdapter.DeliveryMethodViewHolder>(IdDiffCallback()) {

    /**
     * Each call adds another spacing decoration, so calling this twice on the same RecyclerView
     * stacks the spacing.
     */
    fun setUpRecyclerView(target: RecyclerView) = with(target) {
        adapter = this@DeliveryMethodsAdapter
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        addItemDecoration(AdapterSpacingDecoration(AdapterSpacingDecoration.Axis.VERTICAL))
    }

    override fun onBindViewHolder(holder: DeliveryMethodViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryMethodViewHolder {
        val uiData = CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeliveryMethodViewHolder(uiData)
    }

    inner class DeliveryMethodViewHolder(private val binding: CardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UiDeliveryMethod) {
            binding.label.setText(item.titleRes)
            // The icon goes in the start slot, and the zeros leave the top, end and bottom slots
            // empty.
            binding.label.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0)
            // The listener is replaced on every bind, so a recycled card always fires the item it
            // currently shows.
            binding.card.setOnClickListener { onItemClick(item, it) }
        }

        private fun onItemClick(item: UiDeliveryMethod, view: View) {
            item.onClick()
        }
    }
}
