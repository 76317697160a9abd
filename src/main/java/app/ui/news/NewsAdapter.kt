/*
 * Shows news items in a RecyclerView list, each as a thumbnail and a title, and reports a tapped
 * item through the constructor callback. New lists arrive through updateItems, which hands them to
 * ListAdapter so DiffUtil computes the changes off the main thread. Each view holder then binds
 * one item and wires its click.
 */
package app.ui.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.PromotionItemBinding
import app.url.withBaseUrl
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.news.NewsItem
import view.loadUrlWithCallbacks

class NewsAdapter(
  private val onNewsTaped: (NewsItem) -> Unit,
  ) : ListAdapter<NewsItem, NewsAdapter.NewsViewHolder>(NewsItemDiffCallback()) {

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) =
        holder.bind(getItem(position)) { id -> onNewsTaped(id) }

    fun updateItems(items: List<NewsItem>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val itemBinding =
            PromotionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsViewHolder(itemBinding)
    }

    private class NewsItemDiffCallback : DiffUtil.ItemCallback<NewsItem>() {
        /**
         * Identity is NewsItem equality itself, so an item whose equality changes is treated as
         * removed and re-added rather than updated.
         */
        override fun areItemsTheSame(oldItem: NewsItem, newItem: NewsItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: NewsItem, newItem: NewsItem): Boolean {
            return oldItem.title == newItem.title && oldItem.networkId == newItem.networkId
        }

    }

    class NewsViewHolder(private val binding: PromotionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: NewsItem, onItemClick: (NewsItem) -> Unit) {
            // The listener is set again on every bind, so a recycled holder reports its current
            // item.
            binding.root.setOnClickListener {
                onItemClick(model)
            }

            binding.thumbnail.loadUrlWithCallbacks(
                url = model.thumbnail?.withBaseUrl()?:"",
                cornerRadius = 24,
                placeholderRes = R.drawable.no_image_placeholder,
                errorRes = R.drawable.no_image_placeholder
              )

            // An empty title hides the view instead of leaving a blank gap.
            binding.title.isVisible = model.title.isNotEmpty()
            binding.title.text = model.title
        }
    }
}
