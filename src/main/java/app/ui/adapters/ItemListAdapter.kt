/*
 * Holds a mutable list of items for a RecyclerView and binds each item to its ItemViewHolder. Taps
 * and long presses go to one optional ItemClickListener. addItems appends the new items and
 * refreshes the whole list. replaceItems clears the list first and then calls addItems.
 */
package app.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.ItemViewHolder

abstract class ItemListAdapter<P>() : RecyclerView.Adapter<ItemViewHolder<P>>() {
    protected open val items = mutableListOf<P>()
    private var clickListener: ItemClickListener<P>? = null

    private var dataLoaded = false

    fun addItems(dataList: List<P>) {
        items.addAll(dataList)
        dataLoaded = true
        notifyDataSetChanged()
    }

    fun replaceItems(itemsList: List<P>) {
        items.clear()
        addItems(itemsList)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder<P>, position: Int) {
        holder.bind(items[position])

        // The position is captured at bind time, and clickListener is read on each tap, so a
        // listener set later is still used.
        holder.itemView.setOnClickListener {
            clickListener?.onItemClick(
                items[position],
                holder.itemView
            )
        }
        // When no listener is set, a long press returns false and is not consumed.
        holder.itemView.setOnLongClickListener {
            clickListener?.onItemLongClick(
                items[position],
                holder.itemView
            ) ?: false
        }
    }

    fun setItemClickListener(callback: ItemClickListener<P>) {
        clickListener = callback
    }

    interface ItemClickListener<T> {
        fun onItemClick(item: T, view: View)
        fun onItemLongClick(item: T, view: View): Boolean
    }
}
