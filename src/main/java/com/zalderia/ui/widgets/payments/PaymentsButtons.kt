/*
 * Shows two buttons that open bottom sheets for bank cards: one lists saved cards for removal, the
 * other offers ways to add a card. Hosts pass cards in through setBankCards, turn on add options
 * with enableWebBind or enableGooglePayBind, and register listeners that the sheets call back
 * into. Removing a card runs from an adapter tap, to a yes/no dialog, to the remove listener with
 * that card. Open sheets are kept so the host can dismiss them.
 */
package com.zalderia.ui.widgets.payments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.extrapayment.BankCard
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding2.BankCardsRemovingSheetBinding
import app.ui.binding2.BottomSheetBankCardsListBinding
import app.ui.binding2.PaymentsButtonsBinding
import app.ui3.showTwoButtonDialog as showTwoButtonDialogDefaults
import org.koin.core.component.KoinComponent
import ui.payment.BankCardAdapter
import app.popup.showContextBottomSheet

class PaymentsButtons @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), KoinComponent {

    private var addBankCardClickListener: (() -> Unit)? = null

    private var addGooglePayClickListener: (() -> Unit)? = null

    /**
     * Called with the card as receiver, and only after the user confirms removal.
     */
    private var bankCardRemoveConfirmListener: (BankCard.() -> Unit)? = null

    private val binding = PaymentsButtonsBinding.inflate(LayoutInflater.from(context), this, true)

    private var cardsSheet: BottomSheetDialog? = null
    private var bindSheet: BottomSheetDialog? = null

    private var title: String = ""
    private var showTitle = false

    /**
     * Read each time the add sheet is built, so enabling an option affects only sheets opened
     * afterwards.
     */
    private var showWebBind = false
    private var showGooglePayBind = false

    init {
        attributeSet?.let {
            // Reads by position in R.styleable.PaymentsButtons: index 0 is the title and index 1
            // the title visibility flag. Without an AttributeSet the title stays empty and hidden.
            val typedValue = context.obtainStyledAttributes(it, R.styleable.PaymentsButtons)
            title = typedValue.getString(0).orEmpty()
            showTitle = typedValue.getBoolean(1, false)
            typedValue.recycle()
        }

        binding.bankCardsRemoveButton.setOnClickListener {
            showCardsSheet()
        }
        binding.bankCardsBindButton.setOnClickListener {
            showBindSheet()
        }
    }

    private fun showBindSheet() {
        // Builds a fresh sheet on every call, and this local binding shadows the view's own one.
        // The click lambdas read the listener fields at tap time, so listeners set after the sheet
        // opens still apply, and a null listener makes the tap do nothing.
        val binding = BottomSheetBankCardsListBinding.inflate(LayoutInflater.from(context), null, false)
        binding.bshBankCardsListTitle.visibility = if (showTitle) View.VISIBLE else View.GONE
        binding.bshBankCardsListTitle.text = title
        binding.bshBankCardsListBindWeb.visibility = if (showWebBind) View.VISIBLE else View.GONE
        binding.bshBankCardsListBindWeb.setOnClickListener { addBankCardClickListener?.invoke() }
        binding.bshBankCardsListBindGooglePay.visibility = if (showGooglePayBind) View.VISIBLE else View.GONE
        binding.bshBankCardsListBindGooglePay.setOnClickListener { addGooglePayClickListener?.invoke() }
        // Only the latest sheet is kept, so dismissBindSheet closes the one opened most recently.
        bindSheet = context.showContextBottomSheet(binding)
    }

    private fun showRemoveConfirmAlert(bankCard: BankCard) {
        // Only the positive choice calls the remove listener; answering no or cancelling the
        // dialog leaves the card alone.
        context.showTwoButtonDialogDefaults(
            messageRes = R.string.message_payment_remove_alert,
            positiveTextRes = R.string.yes,
            negativeTextRes = R.string.no,
            positiveAction = { bankCardRemoveConfirmListener?.invoke(bankCard) },
            negativeAction = {},
            cancelable = true
        )
    }

    private fun showCardsSheet() {
        val binding = BankCardsRemovingSheetBinding.inflate(LayoutInflater.from(context), null, false)
        // Every cards sheet shares this one adapter, so cards submitted earlier through
        // setBankCards are shown when the sheet opens.
        binding.recycler.adapter = adapter
        cardsSheet = context.showContextBottomSheet(binding)
    }

    /**
     * Created on first use. Its delegate is set after the init block, so init must not read it;
     * the click lambdas there may, because they run later.
     */
    private val adapter by lazy {
        BankCardAdapter(
            onRemoveClicked = { showRemoveConfirmAlert(it) },
            removeMode = true
        )
    }

    fun enableGooglePayBind() {
        showGooglePayBind = true
        binding.bankCardsBindButton.visibility = View.VISIBLE
    }

    fun enableWebBind() {
        showWebBind = true
        binding.bankCardsBindButton.visibility = View.VISIBLE
    }

    fun dismissBindSheet() {
        bindSheet?.dismiss()
        bindSheet = null
    }

    fun dismissCardsSheet() {
        cardsSheet?.dismiss()
        cardsSheet = null
    }

    fun setBankCards(bankCards: List<BankCard>) {
        adapter.submitList(bankCards)
        // An empty list hides the button that opens the cards sheet.
        binding.bankCardsRemoveButton.visibility = if (bankCards.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun setOnAddBankCardButtonClickListener(listener: (() -> Unit)?) {
        addBankCardClickListener = listener
    }

    fun setOnAddGooglePayButtonClickListener(listener: (() -> Unit)?) {
        addGooglePayClickListener = listener
    }

    fun setOnBankCardRemoveConfirmListener(listener: (BankCard.() -> Unit)?) {
        bankCardRemoveConfirmListener = listener
    }
}
