/*
 * Renders the guest slots of one booking room as cards. Each card shows a label, a background
 * style and a value text chosen by the slot's enabled flag, and a tap runs the slot's own action.
 * Content comes only through submitList, and changes are diffed by id.
 */
package app.ui.list

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.ItemBookingGuestBinding
import me.SummaryGuestItem
import com.zalderia.patriot.R

class GuestSlotAdapter : ListAdapter<SummaryGuestItem, GuestSlotAdapter.GuestSlotHolder>(IdDiffCallback<SummaryGuestItem>()) {

    fun attachTo(target: RecyclerView) {
        target.adapter = this
    }

    override fun onBindViewHolder(holder: GuestSlotHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestSlotHolder
        = GuestSlotHolder(ItemBookingGuestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class GuestSlotHolder(private val binding: ItemBookingGuestBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SummaryGuestItem) {
            with(binding)
            {
                // A guest name wins. Without one, item.index is used as a string resource id, and
                // an asterisk is appended when the slot is expanded.
                guestCard.setLabel(item.name ?: (itemView.context.getString(item.index) + if (item.isExpanded) "*" else ""))
                // Both branches set the background, the tint and the value, so a recycled view
                // keeps nothing from its previous slot. Enabled slots get the stroked white style,
                // and disabled slots get the dotted, tinted style with the fill prompt.
                if (item.isEnabled)
                {
                    root.setBackgroundResource(R.drawable.background_rounded_rectangle_stroke_16dp)
                    root.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.app_white))
                    guestCard.setValue(itemView.context.getString(R.string.empty))
                }
                else
                {
                    root.setBackgroundResource(R.drawable.background_rounded_rectangle_dotted_16dp)
                    root.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.white_smoke_color))
                    guestCard.setValue(itemView.context.getString(R.string.action_fill))
                }
                // The click runs the action stored in the item, so this adapter holds no click
                // callback of its own.
                root.setOnClickListener { item.onClickAction() }
            }
        }
    }
}
