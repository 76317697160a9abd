/*
 * Shows Parcelable news or film entries in a RecyclerView and passes the item and share callbacks
 * to each holder when it binds. setItems replaces the whole list. Because viewType is ignored, the
 * holder class is chosen from the type of the list's last item.
 */
package app.mainscreen

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.newsfeed.KaroFilmViewHolder
import app.newsfeed.NewsItemViewHolder
import app.ui.binding2.ItemKaroFilmsRecyclerBinding
import app.ui.binding2.MainRecyclerItemBinding
import app.ui.holder.ClickableViewHolder
import com.zalderia.staff.domain.models.news.KaroFilm
import com.zalderia.staff.domain.models.news.NewsItem

class NewsAdapter(
    private val itemClick: (Parcelable) -> Unit,
    private val shareClick: (Parcelable) -> Unit
) : RecyclerView.Adapter<ClickableViewHolder<Parcelable>>() {

    private val items: MutableList<Parcelable> = mutableListOf()

    // The list holds a single item type, so the holder is picked by the content of the list
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ClickableViewHolder<Parcelable> {
        return when {
            // Only the last element decides the holder type: a list ending in a NewsItem gets a
            // news row at every position. If the list is empty, both checks fail and the else
            // branch throws, but with a count of zero no holder is requested.
            items.isNotEmpty() && items.last() is NewsItem -> {
                val binding = MainRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NewsItemViewHolder(binding)
            }

            items.isNotEmpty() && items.last() is KaroFilm -> {
                val binding = ItemKaroFilmsRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                KaroFilmViewHolder(binding)
            }

            else -> throw RuntimeException("Need to create ViewHolder for item")
        } as ClickableViewHolder<Parcelable>
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: ClickableViewHolder<Parcelable>, position: Int) {
        viewHolder.bind(items[position], itemClick, shareClick)
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list stay
     * hidden until setItems runs again. notifyDataSetChanged then rebinds every row without
     * diffing.
     */
    fun setItems(newList: List<Parcelable>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }
}
