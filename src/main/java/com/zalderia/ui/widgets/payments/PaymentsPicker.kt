/*
 * Shows the chosen payment method inline, and its change button opens a bottom sheet. The sheet
 * lists bank cards, optional add-card and Google Pay rows, and a terms link. Layout attributes
 * read in init set the texts and choose which parts of the sheet appear. The host supplies a
 * BankCardAdapter through setAdapter, feeds cards through setCards and picks the shown method with
 * setSelectedPaymentMethod. The adapter is kept across sheets and attached to each new sheet's
 * list, and cardsBinding holds the newest sheet so the two loader setters can reach it.
 */
package com.zalderia.ui.widgets.payments

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.config.StarBonuses
import app.di3.AppModules
import app.popup.showContextBottomSheet
import app.text.formatWithThousands
import app.ui.binding2.BankCardsHintsSheetBinding
import app.ui.binding2.BottomSheetBankCardsListBinding
import app.ui.binding2.PaymentsPickerBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.extrapayment.BankCard
import org.koin.core.component.KoinComponent
import ui.payment.BankCardAdapter
import ui.payment.StringListAdapter
import view.makeTextClickable

class PaymentsPicker @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), KoinComponent {

    /**
     * Declared before init, so the inflated views exist by the time init writes the title and
     * description into them.
     */
    private val binding = PaymentsPickerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Binding of the most recently opened sheet. It is null until showBankCards runs, so the
     * loader setters do nothing before the first open.
     */
    private var cardsBinding: BottomSheetBankCardsListBinding? = null
    /**
     * Set by setAdapter and reused by every sheet that opens; if it is still null, the sheet's
     * list has no adapter.
     */
    private var adapter: BankCardAdapter? = null

    private var title: String = ""
    private var titleVisible: Boolean = false
    private var description: String = ""
    private var descriptionVisible: Boolean = false
    private var termsText: String = ""
    private var termsLinkText: String = ""
    private var termsVisible: Boolean = false
    private var bankCardsTitle: String = ""
    private var bankCardsTitleVisible: Boolean = false
    private var bankCardsListVisible: Boolean = false
    /**
     * When true, setCards drops entries flagged as a new card or new Google Pay, and the sheet
     * shows its own rows for those two actions instead.
     */
    private var filterNewCards: Boolean = false
    /**
     * Both default to true and are read only while a sheet is built, so a change applies to the
     * next sheet, not to one already open.
     */
    private var googlePayAvailable = true
    private var newCardAvailable = true

    private var onAddBankCardClickListener: (() -> Unit)? = null
    private var onAddGooglePayClickListener: (() -> Unit)? = null

    companion object {}

    init {
        // Without attributes every text stays empty and every flag stays false, so the title and
        // description start hidden. The terms and bank-card values are only stored here and are
        // read later by showBankCards.
        if (attrs != null) {
            // Attribute indices within R.styleable.PaymentsPicker
            val a = context.obtainStyledAttributes(attrs, R.styleable.PaymentsPicker)
            title = a.getString(9).orEmpty()
            titleVisible = a.getBoolean(10, false)
            description = a.getString(4).orEmpty()
            descriptionVisible = a.getBoolean(5, false)
            termsText = a.getString(7).orEmpty()
            termsLinkText = a.getString(6).orEmpty()
            termsVisible = a.getBoolean(8, false)
            bankCardsTitle = a.getString(1).orEmpty()
            bankCardsTitleVisible = a.getBoolean(2, false)
            bankCardsListVisible = a.getBoolean(3, false)
            filterNewCards = a.getBoolean(0, false)
            a.recycle()
        }
        binding.widgetTitle.text = title
        binding.widgetTitle.visibility = if (titleVisible) View.VISIBLE else View.GONE
        binding.widgetDescription.text = description
        binding.widgetDescription.visibility = if (descriptionVisible) View.VISIBLE else View.GONE
        binding.changeButton.setOnClickListener { showBankCards() }
    }

    /**
     * Lock shared by every invokeThrottled call; a callback posted to the main looper clears it.
     */
    private var clickLocked = false

    // Runs the block and ignores further calls for the next 500 ms
    private fun invokeThrottled(block: () -> Unit) {
        if (!clickLocked) {
            // The lock is set before block runs, so a second tap or a nested call made during
            // block is dropped as well.
            clickLocked = true
            block()
            Handler(Looper.getMainLooper()).postDelayed({
                clickLocked = false
            }, 500)
        }

    }


    private fun showTermsDialog() {
        val termsBinding = BankCardsHintsSheetBinding.inflate(LayoutInflater.from(context), null, false)
        termsBinding.hintsRecycler.adapter = StringListAdapter(getTerms())
        context.showContextBottomSheet(termsBinding)
    }

    /**
     * Returns the fixed terms lines plus one line with the star bonus amount when the config has
     * one. With no starBonuses, or a null forExtraPayment, only the array lines are returned.
     */
    private fun getTerms(): MutableList<String> {
        val result = resources.getStringArray(R.array.payment_terms).toMutableList()
        val bonuses: StarBonuses? = AppModules.config.params.starBonuses
        val bonusAmount = bonuses?.forExtraPayment
        if (bonusAmount != null) {
            result.add(context.getString(R.string.bind_card_to_get_stars, bonusAmount.formatWithThousands()))
        }
        return result
    }

    private fun setChangeEnable(enable: Boolean) {
        binding.changeButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun isGooglePayAvailable() = googlePayAvailable

    fun isNewCardAvailable() = newCardAvailable

    fun showBankCards() {
        invokeThrottled {
            // A fresh sheet binding is inflated on every open, and inside this block it shadows
            // the widget's own binding.
            val binding = BottomSheetBankCardsListBinding.inflate(LayoutInflater.from(context), null, false)
            binding.bshBankCardsListTitle.visibility = if (bankCardsTitleVisible) View.VISIBLE else View.GONE
            if (bankCardsTitleVisible) binding.bshBankCardsListTitle.text = bankCardsTitle
            binding.bshBankCardsListRecycler.adapter = adapter
            binding.bshBankCardsListRecycler.visibility = if (bankCardsListVisible) View.VISIBLE else View.GONE
            // Each add row needs both filterNewCards and its availability flag. For example,
            // filterNewCards true with googlePayAvailable false shows only the add-card row.
            binding.bshBankCardsListBindWeb.visibility = if (filterNewCards && isNewCardAvailable()) View.VISIBLE else View.GONE
            binding.bshBankCardsListBindGooglePay.visibility = if (filterNewCards && isGooglePayAvailable()) View.VISIBLE else View.GONE
            // Listeners are attached only when filtering. They read the listener fields at click
            // time, so a listener set after the sheet opens still runs.
            if (filterNewCards) {
                binding.bshBankCardsListBindWeb.setOnClickListener {
                    onAddBankCardClickListener?.invoke()
                }
                binding.bshBankCardsListBindGooglePay.setOnClickListener {
                    onAddGooglePayClickListener?.invoke()
                }
            }
            binding.bshBankCardsListTerms.visibility = if (termsVisible) View.VISIBLE else View.GONE
            if (termsVisible) {
                binding.bshBankCardsListTerms.text = termsText
                // Tapping anywhere on the terms view opens the terms sheet built by
                // showTermsDialog.
                binding.bshBankCardsListTerms.setOnClickListener { showTermsDialog() }
                binding.bshBankCardsListTerms.makeTextClickable(
                        termsLinkText,
                        ContextCompat.getColor(context, R.color.colorAccent),
                        false,
                        onClick = null
                )
            }
            // Stored before showing so that setFirstActionVisible and setSecondActionVisible act
            // on this sheet.
            cardsBinding = binding
            cardsBinding?.let { context.showContextBottomSheet(it) }
        }

    }


    fun setFirstActionVisible(visible: Boolean = true) {
        // The first action toggles the sheet's loader view and the second toggles the transparent
        // one; both are no-ops until a sheet has been opened.
        cardsBinding?.loader?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSecondActionVisible(visible: Boolean = true) {
        cardsBinding?.loaderTransparent?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCards(cards: List<BankCard>) {
        // The change button counts the unfiltered list. One saved card plus one new-card entry
        // gives size 2, so the button shows even though the sheet lists one card.
        adapter?.submitList(if (filterNewCards) cards.filterNot { it.isNewBankCard || it.isNewGooglePay } else cards)
        setChangeEnable(cards.size > 1)
    }

    fun setAdapter(adapter: BankCardAdapter) {
        this.adapter = adapter
        // Uses the adapter's item count at this moment; after that, only setCards updates the
        // button.
        setChangeEnable(adapter.itemCount > 1)
    }

    fun setDescription(resId: Int) {
        description = context.getString(resId)
        // Only R.string.empty hides the description; any other id shows it, even one whose text is
        // blank.
        descriptionVisible = resId != R.string.empty
        binding.widgetDescription.text = description
        binding.widgetDescription.visibility = if (descriptionVisible) View.VISIBLE else View.GONE
    }

    fun setGooglePayAvailable(available: Boolean) {
        googlePayAvailable = available
    }

    fun setNewCardAvailable(available: Boolean) {
        newCardAvailable = available
    }

    fun setOnAddBankCardButtonClickListener(listener: (() -> Unit)?) {
        onAddBankCardClickListener = listener
    }

    fun setOnAddGooglePayButtonClickListener(listener: (() -> Unit)?) {
        onAddGooglePayClickListener = listener
    }

    fun setSelectedPaymentMethod(card: BankCard?) {
        // With no adapter the start icon falls back to 0, which removes the drawable.
        binding.paymentName.setCompoundDrawablesWithIntrinsicBounds(
                adapter?.getPaymentIcon(context, card) ?: 0, 0, 0, 0
        )
        binding.paymentName.setText(adapter?.getPaymentLabel(context, card))
    }

}
