/*
 * Shows a horizontal strip of tariff preview cards and highlights the first card. attachTo wires
 * the adapter, a horizontal LinearLayoutManager and spacing onto a RecyclerView, and submitList
 * updates are diffed by IdDiffCallback. Each card's arrange button calls that tariff's own
 * onClicked callback.
 */
package brinovex.base.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.TariffPreviewBinding
import app.ui2.setDurationText
import app.ui2.setPriceText
import app.ui2.tintCompoundDrawables
import com.zalderia.models.subscription.UiTariff
import com.zalderia.patriot.R
import ui.recycler.decoration.AdapterSpacingDecoration

class TariffsAdapter : ListAdapter<UiTariff, TariffsAdapter.TariffViewHolder>(IdDiffCallback()) {

    /**
     * Every call adds one more AdapterSpacingDecoration to the target, on top of setting the
     * adapter and layout manager.
     */
    fun attachTo(target: RecyclerView) {
        with(target) {
            adapter = this@TariffsAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(AdapterSpacingDecoration(AdapterSpacingDecoration.Axis.HORIZONTAL))
        }
    }

    override fun onBindViewHolder(holder: TariffViewHolder, position: Int) {
        val tariff = getItem(position)
        tariff.let { holder.bind(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffViewHolder {
        val binding = TariffPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TariffViewHolder(binding)
    }

    inner class TariffViewHolder(private val binding: TariffPreviewBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Styling depends on the adapter position passed at bind time. Position 0 gets the primary
         * background, white text and icon tint, and the like icon. Every later position gets the
         * preview background, black text and the star outline icon.
         */
        fun bind(tariff: UiTariff, position: Int) {
            with(binding) {
                val context = root.context

                val backgroundColor =
                    if (position == 0) R.color.colorPrimary else R.color.tariff_preview_background
                val textColorDefault =
                    if (position == 0) ContextCompat.getColor(context, R.color.app_white) else ContextCompat.getColor(context, R.color.app_black)

                val icon = if (position == 0) ContextCompat.getDrawable(context, R.drawable.ic_like) else
                    ContextCompat.getDrawable(context, R.drawable.ic_star_outline_16dp)

                // The same textColorDefault goes to every text view, the icon filter and the
                // arrange drawables, so a holder recycled between position 0 and later positions
                // switches its whole style at once.
                card.backgroundTintList = ContextCompat.getColorStateList(context, backgroundColor)
                cashback.setTextColor(textColorDefault)
                bestIcon.setImageDrawable(icon)
                bestIcon.setColorFilter(textColorDefault)

                duration.setTextColor(textColorDefault)
                duration.setDurationText(tariff.duration, tariff.unitMeasurement)
                price.setTextColor(textColorDefault)
                price.setPriceText(tariff.price)
                arrange.setTextColor(textColorDefault)
                arrange.tintCompoundDrawables(textColorDefault)
                arrange.setOnClickListener {
                    tariff.onClicked()
                }
            }
        }
    }
}
