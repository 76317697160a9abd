/*
 * Lists SearchItem suggestions vertically and passes the name of a tapped entry to the callback.
 * attachToRecyclerView installs both this adapter and a vertical LinearLayoutManager on the
 * target. setItems hands each new list to ListAdapter, which diffs it against the current one with
 * IdDiffCallback off the main thread before applying the changes.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.ItemCustomSearchBinding

class SearchSuggestionsAdapter(private val itemClicked: ((String) -> Unit)) :
    ListAdapter<SearchItem, SearchSuggestionsAdapter.SuggestionViewHolder>(IdDiffCallback()) {

    fun attachToRecyclerView(target: RecyclerView) {
        target.adapter = this
        target.layoutManager = LinearLayoutManager(target.context, RecyclerView.VERTICAL, false)
    }

    fun setItems(items: List<SearchItem>) = submitList(items)

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val suggestItem = getItem(position)
        holder.bind(suggestItem, itemClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val binding = ItemCustomSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SuggestionViewHolder(binding)
    }

    class SuggestionViewHolder(private val binding: ItemCustomSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchItem, itemClicked: ((String) -> Unit)) {
            binding.searchText.text = item.name
            binding.root.setOnClickListener {
                // A null name is passed on as an empty string, so the callback never receives
                // null.
                itemClicked.invoke(item.name ?: "")
            }
        }
    }
}
