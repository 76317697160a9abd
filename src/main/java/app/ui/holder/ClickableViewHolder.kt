/*
 * Base for list rows that bind an item and route two separate click actions back with that item.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ClickableViewHolder<T>(view: View):RecyclerView.ViewHolder(view) {
    abstract fun bind(item:T,onFirstItemClickListener:(T)->Unit,onSecondItemClickListener:(T)->Unit)
}
