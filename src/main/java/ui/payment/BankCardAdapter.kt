/*
 * Shows payment options as rows, each with an icon and a label. A row also has either a radio
 * button or a remove button, fixed once per adapter by removeMode. Items arrive through
 * ListAdapter submission and are diffed by BankCardDiffCallback. Selecting a row calls
 * onCardSelected and then moves the isSelected flag on the card objects themselves. The affected
 * rows are then redrawn one by one, so that flag is state shared between the submitted list and
 * the views.
 */
package ui.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.BankCardWithGpayItemBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.extrapayment.BankCard
import view.hide
import view.makeInvisible
import view.show

/**
 * Both callbacks are optional; when one is null the matching click still updates local selection
 * state but notifies no one.
 */
class BankCardAdapter(
    private val onCardSelected: ((BankCard) -> Unit)? = null,
    private val onRemoveClicked: ((BankCard) -> Unit)? = null,
    private val removeMode: Boolean = false
) : ListAdapter<BankCard, BankCardAdapter.BankCardViewHolder>(BankCardDiffCallback()) {

    inner class BankCardViewHolder(
        private val binding: BankCardWithGpayItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: BankCard,
            position: Int
        ) {
            binding.apply {
                // Icon and label come from the adapter's own helpers, with the row's context used
                // for string lookups.
                icon.setImageResource(getPaymentIcon(itemView.context, item))
                title.text = getPaymentLabel(itemView.context, item)
                if (removeMode) {
                    bankCardRadio.hide()
                    bankCardClickableOverlay.hide()
                    bankCardRemoveBtn.show()
                } else {
                    bankCardRadio.show()
                    bankCardClickableOverlay.show()
                    bankCardRemoveBtn.hide()
                }
                // Only the last row hides its divider; the check uses itemCount as it is when the
                // row is bound.
                if (position == itemCount - 1) bankCardDivider.makeInvisible() else bankCardDivider.show()
                bankCardRadio.isChecked = item.isSelected
                // Clicking an already selected card does nothing. Otherwise the callback runs
                // first, then every selected card in the current list is cleared and redrawn, so
                // only the clicked card ends up selected.
                bankCardClickableOverlay.setOnClickListener {
                    if (!item.isSelected) {
                        onCardSelected?.invoke(item)
                        currentList.forEachIndexed { index, card ->
                            if (card.isSelected) {
                                card.isSelected = false
                                notifyItemChanged(index)
                            }
                        }
                        // The row's current position, as rows move without being rebound.
                        item.isSelected = true
                        notifyItemChanged(bindingAdapterPosition)
                    }
                }
                bankCardRemoveBtn.setOnClickListener { onRemoveClicked?.invoke(item) }
            }
        }
    }

    override fun onBindViewHolder(holder: BankCardViewHolder, position: Int) {
        val card = getItem(position)
        holder.bind(card, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankCardViewHolder {
        val binding = BankCardWithGpayItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BankCardViewHolder(binding)
    }

    class BankCardDiffCallback : DiffUtil.ItemCallback<BankCard>() {
        /**
         * Item identity uses full equality while contents use equalsPayment, so a card whose
         * fields differ in any way is treated as a different item rather than a changed one.
         */
        override fun areItemsTheSame(oldItem: BankCard, newItem: BankCard): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: BankCard, newItem: BankCard): Boolean =
            oldItem.equalsPayment(newItem)
    }

    /**
     * Flags are tested in order and the first true one wins. Only when none is set is
     * paymentSystem compared with the localized network names. A null card or an unmatched system
     * gets the cash icon. For example, a card with no flags and paymentSystem equal to the visa
     * string gets ic_visa.
     */
    fun getPaymentIcon(context: Context, card: BankCard?): Int {
        return card?.let {
            when {
                card.isNewBankCard -> R.drawable.ic_bank_card_payment
                card.isGooglePay -> R.drawable.ic_google_pay_with_background
                card.isCourierCard -> R.drawable.ic_bank_card_payment
                card.isCourierCash -> R.drawable.ic_cash_payment
                card.isSbpQr -> R.drawable.ic_sbp
                context.getString(R.string.master_card) == card.paymentSystem -> R.drawable.ic_master_card
                context.getString(R.string.visa) == card.paymentSystem -> R.drawable.ic_visa
                context.getString(R.string.mir) == card.paymentSystem -> R.drawable.ic_mir
                else -> R.drawable.ic_cash_payment
            }
        } ?: R.drawable.ic_cash_payment
    }

    /**
     * Ordered checks like the icon's; an empty paymentSystem is labelled as cash, others as system
     * and short mask joined by two spaces, and a null card gets a prompt to choose a payment
     * method.
     */
    fun getPaymentLabel(context: Context, card: BankCard?): String {
        return card?.let {
            when {
                card.isNewBankCard -> context.getString(R.string.action_new_bank_card)
                card.isNewGooglePay -> context.getString(R.string.google_pay)
                card.isCourierCard -> context.getString(R.string.payment_courier_card)
                card.isCourierCash -> context.getString(R.string.payment_courier_cash)
                card.isSbpQr -> context.getString(R.string.payment_sbp)
                card.paymentSystem.isEmpty() -> context.getString(R.string.payment_cash)
                else -> "${card.paymentSystem}  ${card.shortCardMask}"
            }
        } ?: context.getString(R.string.choose_payment_method)
    }
}

/**
 * Private aliases that give the binding's generic view names card-specific names inside this file.
 */
private val BankCardWithGpayItemBinding.bankCardRadio get() = radio
private val BankCardWithGpayItemBinding.bankCardClickableOverlay get() = clickableOverlay
private val BankCardWithGpayItemBinding.bankCardRemoveBtn get() = removeButton
private val BankCardWithGpayItemBinding.bankCardDivider get() = divider
