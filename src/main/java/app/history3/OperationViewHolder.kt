/*
 * Fills one operation row with the place, the time and the earned and spent amounts, hiding each
 * one when it is missing. Because holders are reused, every bind first sets the text colours back
 * to black, green or red. applyCancelledStyle runs last and greys the row for a cancelled
 * operation. Moving that call earlier would let the normal colours overwrite the grey.
 */
package app.history3

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.operation.Operation
import com.zalderia.staff.domain.models.operation.OperationStatus
import app.ui.binding2.HistoryOperationSectionBinding
import app.text.commaToDot
import app.text.formatWithThousands as formatWithSeparatedThousands
import view.hide
import view.hideAll
import view.setSecondaryTextColors
import view.show
import view.showAll

class OperationViewHolder(
    private val binding: HistoryOperationSectionBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the CANCEL status changes anything; other statuses keep the colours that bind has just
     * set.
     */
    private fun applyCancelledStyle(operation: Operation) {
        if (operation.status == OperationStatus.CANCEL) {
            binding.run {
                setSecondaryTextColors(earnText, earnValue, spendValue, spendText, place, point)
            }
        }
    }

    fun bind(operation: Operation?, onClick: (Operation?) -> Unit) {
        // Amounts arrive as strings. Text that Kotlin cannot parse becomes null and is hidden just
        // like zero: "12,5" yields null, while "12.5" yields 12.5.
        val amountEarn = operation?.amountEarn?.toDoubleOrNull()
        val amountSpend = operation?.amountSpend?.toDoubleOrNull()

        // A null operation still gets a listener and is passed to onClick as null.
        binding.root.setOnClickListener { onClick(operation) }

        if (operation?.place == null || operation.place.length <= 0) binding.place.hide() else {
            binding.place.text = operation.place
            binding.place.setTextColor(ContextCompat.getColor(binding.root.context, R.color.app_black))
            binding.place.show()
        }

        binding.time.text = operation?.timeOrEmpty

        if (amountEarn == null || amountEarn == 0.0)
            binding.earnText.hideAll(binding.earnValue)
        else {
            with(amountEarn.formatWithSeparatedThousands()) {
                // The value is formatted with thousands separators, inserted into the plus
                // template and then passed through commaToDot.
                binding.earnValue.text = binding.root.context.getString(R.string.history_operation_plus, this).commaToDot()
            }
            binding.run {
                earnValue.setTextColor(ContextCompat.getColor(root.context, R.color.text_color_green))
                earnText.setTextColor(ContextCompat.getColor(root.context, R.color.app_black))

                earnText.showAll(earnValue)
            }
        }

        if (amountSpend == null || amountSpend == 0.0)
            binding.spendValue.hideAll(binding.spendText)
        else {
            with(amountSpend.formatWithSeparatedThousands()) {
                binding.spendValue.text = binding.root.context.getString(R.string.history_operation_minus, this).commaToDot()
            }
            binding.run {
                spendValue.setTextColor(ContextCompat.getColor(root.context, R.color.text_color_red))
                spendText.setTextColor(ContextCompat.getColor(root.context, R.color.app_black))

                spendText.showAll(spendValue)
            }
        }

        binding.point.setTextColor(ContextCompat.getColor(binding.root.context, R.color.app_black))

        if (operation != null) applyCancelledStyle(operation)
    }
}
