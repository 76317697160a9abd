/*
 * Turns a list of operations into a history list for a RecyclerView: submitOperations sorts them
 * newest first, buildItems inserts a DateItem header wherever the day changes, and the ListAdapter
 * receives the mixed list. View type 0 is a header shown by DateViewHolder and type 1 is an
 * operation row shown by OperationViewHolder. onCreateViewHolder, onBindViewHolder and the diff
 * callback all branch on these same two numbers. The diff callback matches headers by date and
 * rows by internalId, so rows keep their identity when the list is submitted again.
 */
package app.history3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalderia.staff.domain.models.operation.Operation
import app.ui.binding2.HistoryOperationSectionBinding
import app.ui.binding2.HistoryOperationTitleBinding
import app.history4.DateItem
import app.history4.HistoryItem
import app.history4.OperationHistoryItem
import app.util2.parseDateTime
import java.util.Date

class OperationHistoryAdapter(
    private val onClick: (Operation?) -> Unit,
) : ListAdapter<HistoryItem, RecyclerView.ViewHolder>(OperationDiffCallback) {

    // Inserts a date header before each run of operations sharing the same day
    private fun buildItems(list: List<Operation>) {
        val items = mutableListOf<HistoryItem>()

        // Expects a non-empty list, because the first element seeds the first header. For example,
        // days A, A, B give header A, row, row, header B, row.
        var lastDate = list[0].dateWithoutTimeOrEmpty
        items += DateItem(lastDate)

        list.forEach {
            if (it.dateWithoutTimeOrEmpty != lastDate) {
                lastDate = it.dateWithoutTimeOrEmpty
                items += DateItem(lastDate)
            }

            items += OperationHistoryItem(it)
        }

        submitList(items)
    }

    // Newest first; an unparsable or missing date counts as now
    fun submitOperations(operations: List<Operation>) =
        buildItems(list = operations.sortedByDescending { it.dateOperation?.parseDateTime() ?: Date() })

    /**
     * Each item carries its own view type, and onCreateViewHolder uses it to pick the holder. Any
     * value other than 0 or 1 makes it throw.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // date header
            0 -> {
                val dateItem = getItem(position) as DateItem
                (holder as DateViewHolder).bindDate(dateItem.date)
            }

            // operation row
            1 -> {
                val operationHistoryItem = getItem(position) as OperationHistoryItem
                (holder as OperationViewHolder).bind(operationHistoryItem.operation, onClick)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> DateViewHolder(
                HistoryOperationTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            1 -> OperationViewHolder(
                HistoryOperationSectionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> throw Exception("incorrect type")
        }
    }

    /**
     * Rows whose operation or internalId is null all count as the same item here, because null
     * equals null in the comparison.
     */
    private object OperationDiffCallback : DiffUtil.ItemCallback<HistoryItem>() {
        override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
            if (oldItem.viewType != newItem.viewType) return false
            return when (oldItem.viewType) {
                0 -> oldItem as DateItem == newItem as DateItem
                1 -> oldItem as OperationHistoryItem == newItem as OperationHistoryItem
                else -> false
            }
        }

        override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
            // Mismatched types are rejected first, so the casts below only ever see two items of
            // the same class.
            if (oldItem.viewType != newItem.viewType) return false

            return when (oldItem.viewType) {
                0 -> (oldItem as DateItem).date == (newItem as DateItem).date
                1 -> (oldItem as OperationHistoryItem).operation?.internalId ==
                    (newItem as OperationHistoryItem).operation?.internalId

                else -> false
            }
        }
    }
}
