/*
 * Holds one date header row of the operation history list and writes the given date into the
 * form_date string resource.
 */
package app.history3

import androidx.recyclerview.widget.RecyclerView
import com.zalderia.patriot.R
import app.ui.binding2.HistoryOperationTitleBinding

class DateViewHolder(
    private val binding: HistoryOperationTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindDate(date: String?) {
        binding.text.text = binding.root.context.getString(R.string.form_date, date)
    }
}
