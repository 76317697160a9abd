package booking.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.booking.guests.ChildrenInfoItem
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.BookingChildInfoBinding
import com.zalderia.patriot.R

/**
 * Rows are diffed by item id through IdDiffCallback, so an age change on an existing child rebinds
 * that row instead of inserting a new one.
 */
internal class ChildAgeAdapter : ListAdapter<ChildrenInfoItem, ChildAgeAdapter.AgeViewHolder>(IdDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgeViewHolder {
        val binding = BookingChildInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AgeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AgeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun attachTo(target: RecyclerView) {
        target.adapter = this
        target.layoutManager = LinearLayoutManager(target.context, RecyclerView.VERTICAL, false)
    }

    inner class AgeViewHolder(private val binding: BookingChildInfoBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A no-op until the first bind, so a spinner selection before any item is bound is
         * ignored.
         */
        private var onItemSelectedAction: (Int) -> Unit = {}

        init {
            // Entries are set once per holder and reused across binds.
            binding.ageSpinner.setItemsFromArrayRes(R.array.years_array)
            // Forwards to the callback of the item that is currently bound
            binding.ageSpinner.setOnItemSelectedAction { onItemSelectedAction(it) }
        }

        fun bind(item: ChildrenInfoItem) {
            // The id is zero-based, so id 0 is shown as child 1.
            binding.infoText.text = itemView.context.getString(R.string.booking_child_age_text, item.id + 1)
            // The spinner also reports the age a bind selects, at once on a rebound row (on each new row too): so this
            // row's child takes the report, set first, and only another age is a change.
            onItemSelectedAction = { age -> if (age != item.age) item.onAgeChangedAction(age) }
            // The age is used directly as a position in years_array.
            binding.ageSpinner.setSelectedPosition(item.age)
        }
    }
}
