/*
 * Shows a mixed list of rows in a RecyclerView, with updates diffed by ListAdapter: news title,
 * HTML news description, place title and place contact. Each item carries an integer view type
 * from 0 to 3. getItemViewType returns that code, onCreateViewHolder uses it to inflate the
 * matching binding and holder, and onBindViewHolder uses it to cast both holder and item before
 * binding. DiffCallback branches on the same codes. Every when branch throws on an unknown code,
 * so callers call attachTo once and then submit lists of these four item kinds.
 */
package places.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemSeparateNewsPlaceBinding
import app.ui.binding2.ItemSeparatenewsPlaceTitleBinding
import app.ui.binding2.SeparateNewsDescriptionBinding
import app.ui.binding2.SeparateNewsTitleBinding

class PlaceContactsAdapter : ListAdapter<PlaceContactsAdapter.ListItem, RecyclerView.ViewHolder>(DiffCallback()) {

    companion object

    /**
     * viewType is the only key the adapter's branches use. A new item kind needs its own code
     * handled in DiffCallback, onCreateViewHolder and onBindViewHolder, or those throw.
     */
    interface ListItem {
        val viewType: Int
    }

    /**
     * Sets the adapter together with a vertical, non-reversed LinearLayoutManager, replacing any
     * manager the view already had.
     */
    fun attachTo(target: RecyclerView) {
        target.adapter = this
        target.layoutManager = LinearLayoutManager(target.context, RecyclerView.VERTICAL, false)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * A data-less singleton, so its holder binds nothing and content comparison always reports
     * equal.
     */
    object PlaceTitleItem : ListItem {
        override val viewType = 2
    }

    data class NewsTitleItem(val text: String) : ListItem {
        override val viewType = 0
    }

    inner class NewsTitleViewHolder(private val binding: SeparateNewsTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NewsTitleItem) {
            binding.title.text = item.text
        }
    }

    inner class PlaceTitleViewHolder(
        private val binding: ItemSeparatenewsPlaceTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PlaceTitleItem) {
        }
    }

    data class NewsDescriptionItem(val content: String) : ListItem {
        override val viewType = 1
    }

    inner class NewsDescriptionViewHolder(private val binding: SeparateNewsDescriptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NewsDescriptionItem) {
            // Renders the item's content as HTML text in UTF-8, with no base URL and no history
            // URL.
            binding.webView.loadDataWithBaseURL(null, item.content, "text/html", "utf-8", null)
        }
    }

    data class PlaceContactItem(
        val id: Int,
        val placeAddressText: String,
        val onClick: () -> Unit
    ) : ListItem {
        override val viewType = 3

        // Equality ignores onClick
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as PlaceContactItem

            if (id != other.id) return false
            if (placeAddressText != other.placeAddressText) return false

            return true
        }

        override fun hashCode(): Int {
            // Hashes the same two fields equals compares; id 2 with an address hash of 5 gives 2 *
            // 31 + 5 = 67.
            return id * 31 + placeAddressText.hashCode()
        }
    }


    inner class PlaceContactViewHolder(
        private val binding: ItemSeparateNewsPlaceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PlaceContactItem) {
            binding.run {
                // The listener is set again on each bind, so a recycled view calls the onClick of
                // the item it was last bound to.
                root.setOnClickListener { item.onClick() }
                placeAddress.text = item.placeAddressText
            }
        }
    }


    class DiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            // Items of different view types are never treated as the same item.
            if (oldItem.viewType != newItem.viewType) return false
            return when (oldItem.viewType) {
                // Title, description and place-title items count as the same item whenever their
                // types match, so changed text is rebound in place rather than removed and
                // inserted.
                0 -> true
                1 -> true
                2 -> true
                // These casts depend on code 3 being used only by PlaceContactItem; contacts are
                // matched by id.
                3 -> (oldItem as PlaceContactItem).id == (newItem as PlaceContactItem).id
                else -> throw Exception("incorrect type in PlaceContactsAdapter")
            }
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return when (oldItem.viewType) {
                // Data class equality: a title whose text changed is reported as changed and
                // rebound.
                0 -> (oldItem as NewsTitleItem) == (newItem as NewsTitleItem)
                1 -> (oldItem as NewsDescriptionItem) == (newItem as NewsDescriptionItem)
                2 -> true
                // Because equals ignores onClick, a new lambda with the same id and address causes
                // no rebind, and the view keeps the listener from its earlier bind.
                3 -> (oldItem as PlaceContactItem) == (newItem as PlaceContactItem)
                else -> throw Exception("incorrect type in PlaceContactsAdapter")
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = SeparateNewsTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                NewsTitleViewHolder(binding)
            }
            1 -> {
                val binding = SeparateNewsDescriptionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                NewsDescriptionViewHolder(binding)
            }
            2 -> {
                val binding = ItemSeparatenewsPlaceTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PlaceTitleViewHolder(binding)
            }
            3 -> {
                val binding = ItemSeparateNewsPlaceBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PlaceContactViewHolder(binding)
            }
            else -> throw Exception("incorrect type in PlaceContactsAdapter")

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen by the holder's own itemViewType. The casts hold as long as the
        // item at this position has the type the holder was created for.
        return when (holder.itemViewType) {
            0 -> (holder as NewsTitleViewHolder).bind(getItem(position) as NewsTitleItem)
            1 -> (holder as NewsDescriptionViewHolder).bind(getItem(position) as NewsDescriptionItem)
            2 -> (holder as PlaceTitleViewHolder).bind(getItem(position) as PlaceTitleItem)
            3 -> (holder as PlaceContactViewHolder).bind(getItem(position) as PlaceContactItem)
            else -> throw Exception("incorrect type in PlaceContactsAdapter")
        }
    }
}
