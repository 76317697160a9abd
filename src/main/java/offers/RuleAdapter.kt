/*
 * Shows plain strings as rows of text. setupRecyclerView attaches this adapter with a vertical
 * linear layout, and the caller then passes data through submitList.
 */
package offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemRuleBrinoVexBinding

class RuleAdapter : ListAdapter<String, RuleAdapter.RuleViewHolder>(RuleDiffCallback) {

    /**
     * Sets only the adapter and a non-reversed vertical LinearLayoutManager on target; no data is
     * submitted here.
     */
    fun setupRecyclerView(target: RecyclerView) {
        target.adapter = this
        target.layoutManager = LinearLayoutManager(target.context, RecyclerView.VERTICAL, false)
    }

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        holder.bindRule(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RuleViewHolder {
        return RuleViewHolder(ItemRuleBrinoVexBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class RuleViewHolder(private val binding: ItemRuleBrinoVexBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindRule(rule: String) {
            // The binding's root is the text view itself, so the rule string is set directly on
            // it.
            binding.root.text = rule
        }
    }

    /**
     * The text serves as its own identity, so an edited rule shows as one removal plus one
     * insertion, and areContentsTheSame is reached only for strings that are already equal.
     */
    private object RuleDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

    }
}
