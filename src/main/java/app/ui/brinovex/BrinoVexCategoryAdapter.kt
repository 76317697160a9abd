/*
 * Shows RalneLor categories as a three-column vertical grid of tiles and reports taps through the
 * onClicked callback. attachTo wires both the adapter and its layout manager onto a RecyclerView.
 * submitFiltered maps the domain categories onto the fixed RalneLorCategory2 constants and hands
 * the result to ListAdapter, which diffs it against the previous list with IdDiffCallback. Each
 * view holder inflates a RalneLorCategoryBinding and fills in title text, background tint and icon
 * from the constant's resources.
 */
package app.ui.brinovex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.RalneLorCategoryBinding
import com.zalderia.staff.domain.models.brinovex.RalneLorCategory
import com.zalderia.ui.brinovex.RalneLorCategory2

class BrinoVexCategoryAdapter(private val onClicked: (RalneLorCategory2) -> Unit):
        ListAdapter<RalneLorCategory2, BrinoVexCategoryAdapter.CategoryViewHolder>(
                IdDiffCallback()) {

    companion object

    fun attachTo(target: RecyclerView) {
        target.adapter = this
        // Three spans, vertical, not reversed; with no custom span size lookup each tile takes one
        // span, so five categories lay out as a row of three and a row of two.
        target.layoutManager = GridLayoutManager(target.context, 3, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * For each constant, find scans the whole argument list, so the work grows with constants
     * times categories.
     */
    fun submitFiltered(categories: List<RalneLorCategory>) {
        // Keeps the categories present in the given list, plus ALL
        val list = RalneLorCategory2.values()
                .filter { category -> category.title == categories.find { it.title == category.title }?.title || category == RalneLorCategory2.ALL }
        // Order follows RalneLorCategory2's declaration order, not the order of categories.
        // Matching is by title only. An empty list leaves just ALL.
        submitList(list)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // Reads from the list ListAdapter currently holds after diffing, not from the list last
        // passed to submitFiltered.
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): CategoryViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        return CategoryViewHolder(RalneLorCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Inner so the holder can reach the adapter's onClicked callback.
     */
    inner class CategoryViewHolder(private val binding: RalneLorCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: RalneLorCategory2) {
            binding.apply {
                title.setText(itemView.context.getString(category.titleRes))
                background.backgroundTintList = ContextCompat.getColorStateList(root.context, category.colorRes)
                icon.setImageResource(category.iconRes)
                // The listener is set again on every bind, so a recycled holder reports the
                // category it shows now, not the one it showed before.
                root.setOnClickListener { onCategoryClicked(category, it) }
            }
        }

        private fun onCategoryClicked(category: RalneLorCategory2, view: View) {
            onClicked.invoke(category)
        }
    }

}
