/*
 * Lists amenity categories as tappable LinearView rows. The caller supplies the showBottomSheet
 * callback. The adapter hands it to each view holder at creation, and a tap invokes it with the
 * row's category name and amenity list. attachTo installs the adapter with a spacing decoration
 * and a vertical divider.
 */
package app.ui.balance

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.IdDiffCallback
import app.ui.amenities.UiCategoryAmenity
import app.ui.amenities.UiPriorityAmenity
import com.zalderia.ui.widgets.balance.LinearView
import ui.recycler.decoration.AdapterSpacingDecoration

class BottomSheetListAdapter(
    private val showBottomSheet: (String, List<UiPriorityAmenity>) -> Unit
) : ListAdapter<UiCategoryAmenity, BottomSheetListAdapter.BottomSheetViewHolder>(
    IdDiffCallback()
) {

    fun attachTo(target: RecyclerView) {
        target.run {
            adapter = this@BottomSheetListAdapter
            // The spacing decoration is added before the divider. Both are appended again on each
            // attachTo call.
            addItemDecoration(
                AdapterSpacingDecoration(
                    AdapterSpacingDecoration.Axis.VERTICAL,
                    12,
                    24
                )
            )
            // The divider takes its context from the target RecyclerView.
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetViewHolder =
        BottomSheetViewHolder(
            LinearView(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            },
            showBottomSheet
        )

    override fun onBindViewHolder(holder: BottomSheetViewHolder, position: Int): Unit =
        holder.bind(getItem(position))

    class BottomSheetViewHolder(
        private val view: LinearView,
        private val showBottomSheet: (String, List<UiPriorityAmenity>) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        fun bind(item: UiCategoryAmenity) {
            view.run {
                label = item.categoryName
                value = ""
                // The listener captures the item from this bind. Rebinding replaces it, so a
                // recycled row reports the category it currently shows.
                setOnClickListener { showBottomSheet.invoke(item.categoryName, item.amenityList) }
            }
        }
    }
}
