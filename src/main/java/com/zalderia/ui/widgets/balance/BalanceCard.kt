/*
 * A LinearLayout that shows a global bonus amount and a star amount, filled either from a list of
 * StoreBalance records or from a Card. Both setters recompute a flag that records whether any
 * amount read in that call is nonzero, and hasBalance reports that flag. The flag decides
 * visibility, unless setBalances is given an explicit isVisible. The star view also needs the
 * "starBonuses" module from the Koin-injected ModuleMenuHelper.
 */
package com.zalderia.ui.widgets.balance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.features.ModuleMenuHelper
import app.ui.binding2.BonusesWidgetBinding
import com.zalderia.staff.domain.models.card.Card
import com.zalderia.staff.domain.models.payment.AccountType
import com.zalderia.staff.domain.models.payment.StoreBalance
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BalanceCard @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), KoinComponent {

    private val binding = BonusesWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    private var hasNonZeroBalance = false
    /**
     * Resolved lazily through Koin the first time setVisible reads it.
     */
    private val moduleUc: ModuleMenuHelper by inject()

    private fun setVisible(isVisible: Boolean) {
        binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
        // The star view is shown only when the whole card is visible and the module check passes.
        binding.widgetBonusesStars.visibility = if (isVisible && moduleUc.hasModule("starBonuses")) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun hasBalance() = hasNonZeroBalance

    fun setBalances(balances: List<StoreBalance>?, isVisible: Boolean? = null) {
        // Reset so the flag reflects only this call's balances.
        this.hasNonZeroBalance = false
        // map is used only for its side effects. Entries with a null amount are skipped. Views for
        // account types missing from the list keep their earlier values. Other account types are
        // not displayed but still count toward the flag.
        balances?.map { storeBalance ->
            storeBalance.availableAmount?.let { it.toDouble() }?.let { balance ->
                when (storeBalance.accountType) {
                    AccountType.GLOBAL -> {
                        binding.bonusesView.setValue(balance)
                    }
                    AccountType.STAR -> {
                        binding.widgetBonusesStars.setValue(balance)
                    }
                    else -> Unit
                }
                if (balance != 0.0)
                    this.hasNonZeroBalance = true
            }
        }
        // An explicit isVisible wins; null falls back to the flag. Example: [GLOBAL 0, STAR 5]
        // shows 5 stars and sets the flag true, so the card is visible.
        setVisible(isVisible ?: hasNonZeroBalance)
    }

    fun setBalance(card: Card?) {
        hasNonZeroBalance = false
        binding.bonusesView.setValue(card?.balance ?: 0.0)
        binding.widgetBonusesStars.setValue(card?.stars ?: 0.0)
        // A null card counts as 0 for both amounts, so the flag is false and the card is hidden.
        hasNonZeroBalance = (card?.balance ?: 0.0) != 0.0 || (card?.stars ?: 0.0) != 0.0
        setVisible(hasNonZeroBalance)
    }
}
