/*
 * Renders selectable gift card rows that show the card image, balance, a bonuses label and, when
 * present, the masked last card number. Each bind runs bindCardDetails for the content, then
 * bindBalanceState for the tint, disabled overlay and selection highlight. The balance string is
 * parsed to a Double wherever it is used, and an unparseable value counts as zero.
 */
package giftcard.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.text.formatWithThousands
import app.ui.adapters.ItemListAdapter
import app.ui.binding2.GiftCardSelectionItemBinding
import app.ui.holder.ItemViewHolder
import app.ui.utils.getPluralOrDefault
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.giftcard.GiftCard
import view.hide
import view.loadUrl

internal class GiftCardAdapter : ItemListAdapter<GiftCard>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<GiftCard> {
        val binding = GiftCardSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftCardViewHolder(binding)
    }

    private inner class GiftCardViewHolder(private val binding: GiftCardSelectionItemBinding) : ItemViewHolder<GiftCard>(binding.root) {

        override fun bind(model: GiftCard) {
            bindCardDetails(binding, model)
            bindBalanceState(binding, model)
        }

    }

    private fun bindBalanceState(binding: GiftCardSelectionItemBinding, model: GiftCard) {
        // A zero, negative or unparseable balance counts as empty. For example, "abc" becomes 0.0,
        // so the texts take the disabled colour and the overlay shows, while "150" keeps them
        // black and hides the overlay.
        var balance = model.balance.toDoubleOrNull() ?: 0.0
        val hasBalance = balance > 0.0

        val balanceTintColor =
            ContextCompat.getColor(binding.root.context, if (hasBalance) R.color.black else R.color.disabled_text)
        binding.giftCardBalance.setTextColor(balanceTintColor)
        binding.bonusesText.apply {
            setTextColor(balanceTintColor)
            text = binding.bonusesText.context.getPluralOrDefault(
                R.plurals.plurals_bonuses,
                R.string.default_bonuses,
                model.balance.toDoubleOrNull() ?: 0.0
            )
        }

        binding.disableCardLayout.isVisible = !hasBalance

        // Selected cards show the selection image at elevation 18; unselected cards drop to 0.
        binding.selectedGiftCardImageLayout.isVisible = model.isSelected
        binding.cardView.cardElevation = if (model.isSelected) 18f else 0f
    }

    private fun bindCardDetails(binding: GiftCardSelectionItemBinding, model: GiftCard) {
        // image url
        model.imageUrl?.let {
            // A null or blank URL skips loading, and the same placeholder is used while loading
            // and on error.
            if (it.isNotBlank()) {
                binding.giftCardImage.loadUrl(
                    it,
                    placeholder = R.drawable.no_image_placeholder,
                    error = R.drawable.no_image_placeholder
                )
            }
        }

        // card balance
        binding.giftCardBalance.text = formatWithThousands(model.balance.toDoubleOrNull() ?: 0.0)

        // last card number
        if (model.lastCardNumber != null) {
            // The number is formatted into the card mask string; a null number hides the view
            // instead.
            binding.giftCardWidgetNumberSelectionItem.isVisible = true
            binding.giftCardWidgetNumberSelectionItem.text = binding.giftCardWidgetNumberSelectionItem.context.getString(
                R.string.bonus_card_widget_card_mask,
                model.lastCardNumber
            )
        } else {
            binding.giftCardWidgetNumberSelectionItem.hide()
        }
    }

}
