/*
 * Shows UiPriorityAmenity items as LinearView rows. Each row shows the amenity text as its label,
 * an empty value and no icon. List diffing uses IdDiffCallback. attachTo installs this adapter and
 * vertical spacing on a RecyclerView.
 */
package app.ui.balance

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.IdDiffCallback
import app.ui.amenities.UiPriorityAmenity
import com.zalderia.ui.widgets.balance.LinearView
import ui.recycler.decoration.AdapterSpacingDecoration

class BalanceListAdapter :
    ListAdapter<UiPriorityAmenity, BalanceListAdapter.BalanceViewHolder>(IdDiffCallback()) {

    fun attachTo(target: RecyclerView): Unit =
        target.run {
            adapter = this@BalanceListAdapter
            // addItemDecoration appends, so calling attachTo twice on the same RecyclerView stacks
            // two spacing decorations.
            addItemDecoration(AdapterSpacingDecoration(AdapterSpacingDecoration.Axis.VERTICAL))
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceViewHolder =
        BalanceViewHolder(
            LinearView(parent.context).apply {
                // The view is created in code without a parent, so its layout params are set here:
                // full width, with height wrapping the content.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
        )

    override fun onBindViewHolder(holder: BalanceViewHolder, position: Int): Unit =
        holder.bind(getItem(position))

    class BalanceViewHolder(private val view: LinearView) : RecyclerView.ViewHolder(view) {

        fun bind(item: UiPriorityAmenity) {
            view.run {
                label = item.text
                // The value and the icon flag are reset on every bind, so a recycled row keeps
                // nothing from its previous item.
                value = ""
                iconVisibility = false
            }
        }
    }
}
