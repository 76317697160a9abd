/*
 * Shows TariffItem rows in a RecyclerView list, diffed by item id. Each row has a duration, a
 * price and a conditions link whose text goes to the onClickConditions callback. Binding either
 * shows one price or, when divPrice is not 1, shows the divided price beside the full price struck
 * through.
 */
package app.tariff

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.text.formatWithThousands
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.TariffItemBinding
import app.ui.utils.getQuantityString2
import com.zalderia.patriot.R
import view.hide
import view.show

class TariffAdapter(
    private val onClickConditions: (String) -> Unit
): ListAdapter<TariffItem, TariffAdapter.TariffViewHolder> (
    IdDiffCallback<TariffItem>()
) {

    override fun onBindViewHolder(holder: TariffViewHolder, position: Int) {
        val requireItem = getItem(position)
        holder.bind(requireItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TariffItemBinding.inflate(inflater, parent, false)
        return TariffViewHolder(binding)
    }

    inner class TariffViewHolder(private val binding: TariffItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context: Context = binding.root.context

        fun bind(data: TariffItem) {
            // Duration prints as the number followed by its plural month word, both joined by the
            // s_s format string.
            binding.tariffDuration.text =  context.getString(R.string.s_s, data.tariff.duration.toString(), getQuantityString2(context, R.plurals.plurals_month, data.tariff.duration))
            binding.tariffConditions.setOnClickListener { onClickConditions(data.tariff.conditions) }

            // A price string that does not parse as a number is shown as 0.
            val parsedPrice = data.tariff.price.toDoubleOrNull() ?: 0.0

            // Both branches set the old price's visibility, so a recycled holder never keeps the
            // previous row's visibility.
            if (data.divPrice == 1) {
                binding.tariffPrice.text =
                    context.getString(R.string.s_rouble_unit_without_penny, formatWithThousands(parsedPrice))
                binding.tariffOldPrice.hide()
            } else {
                binding.tariffOldPrice.text =
                    context.getString(R.string.s_rouble_unit_without_penny, formatWithThousands(parsedPrice))
                binding.tariffPrice.text =
                    context.getString(R.string.s_rouble_unit_without_penny, formatWithThousands(parsedPrice / data.divPrice))
                binding.tariffOldPrice.show()
                binding.tariffOldPrice.paintFlags =
                    binding.tariffOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }
}
