/*
 * Binds a news card as either real content or a placeholder. A placeholder hides the main layout
 * and makes the root unclickable. A real item shows the main layout with fresh item and share
 * handlers, and loads the first image path with the base URL, or an empty string when there is
 * none.
 */
package app.newsfeed

import androidx.core.text.HtmlCompat
import com.zalderia.staff.domain.models.news.NewsItem
import app.ui.binding2.MainRecyclerItemBinding
import app.ui.holder.ClickableViewHolder
import app.url.withBaseUrl
import view.hide
import view.loadUrl
import view.show

class NewsItemViewHolder(
    private val binding: MainRecyclerItemBinding
) : ClickableViewHolder<NewsItem>(binding.root) {

    /**
     * An item is a placeholder only when title and content are empty and networkId, points and
     * images are all null; an empty images list does not count.
     */
    private fun NewsItem.isPlaceholder(): Boolean {
        return content.isEmpty() &&
            title.isEmpty() &&
            networkId == null &&
            points == null &&
            images == null
    }

    override fun bind(item: NewsItem, itemClick: (NewsItem) -> Unit, shareClick: (NewsItem) -> Unit) {
        if (item.isPlaceholder()) {
            // Show placeholder state
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
            binding.root.isFocusable = false
            binding.mainItemLayout.hide()
            
            // Show generic placeholder layout
            binding.mainItemPlaceholderLayout.show()
        } else {
            // Show real data
            binding.root.isClickable = true
            // Set for real items; the placeholder branch clears these flags.
            binding.root.isFocusable = true
            // Each handler captures this item, so a rebind replaces the previous item's callbacks.
            binding.root.setOnClickListener { itemClick(item) }
            
            binding.shareButton.setOnClickListener { shareClick(item) }
            
            // Show real layout
            binding.mainItemLayout.show()
            binding.mainItemPlaceholderLayout.hide()
            
            // Set real title
            if (item.title.isEmpty()) binding.title.hide() else {
                binding.title.show()
                binding.title.text = item.title
            }
            
            // Set trimmed description text from the HTML parser's tag handler
            if (item.content.isEmpty()) binding.description.hide() else {
                binding.description.show()
                // The handler's output is copied as plain trimmed text, which drops spans and
                // surrounding whitespace.
                HtmlCompat.fromHtml(item.content, HtmlCompat.FROM_HTML_MODE_COMPACT, null) { _, _, output, _ ->
                    binding.description.text = output.toString().trim()
                }
            }
            
            // Set real image
            binding.image.loadUrl(item.images?.firstOrNull()?.withBaseUrl() ?: "")
        }
    }
}
