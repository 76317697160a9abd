/*
 * Base for list rows that only display an item, with no click wiring.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<T>(itemView:View):RecyclerView.ViewHolder(itemView){
    abstract fun bind(item: T)
}
