/*
 * Fills a bonus-breakdown view for a QR payment from a QrPaymentOperation.BonusesChanges. Each
 * amount that is present is turned into a Double, formatted with one of two rouble string
 * resources and passed through commaToDot. setValueOrGone then receives that text, or null when
 * the amount is missing. Once all seven rows are set, setShimmerVisibility runs with false and
 * true for the two cheque shimmers.
 */
package com.zalderia.ui.widgets.cheque

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalderia.patriot.R
import com.zalderia.ui.payment.topay.QrPaymentOperation
import app.ui.binding2.BonusesChangesDetailsBinding
import app.ui2.setShimmerVisibility
import app.text.commaToDot

class BonusesChangesDetails @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = BonusesChangesDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    fun setContent(bonusesChanges: QrPaymentOperation.BonusesChanges) {
        // The bill sum and the amount left to pay use s_rouble_unit, while the five bonus rows use
        // s_rouble_unit_without_p. A null field skips the let block, so setValueOrGone gets null
        // instead of formatted text.
        binding.sum.setValueOrGone(bonusesChanges.billSum?.let { context.getString(R.string.s_rouble_unit, it.toDouble()).commaToDot() })
        binding.earnBonuses.setValueOrGone(bonusesChanges.earn?.let { context.getString(R.string.s_rouble_unit_without_p, it.toDouble()).commaToDot() })
        binding.spendBonuses.setValueOrGone(bonusesChanges.spend?.let { context.getString(R.string.s_rouble_unit_without_p, it.toDouble()).commaToDot() })
        binding.spendGlobalBonuses.setValueOrGone(bonusesChanges.spendGlobal?.let { context.getString(R.string.s_rouble_unit_without_p, it.toDouble()).commaToDot() })
        binding.spendComplimentaryBonuses.setValueOrGone(bonusesChanges.spendComplimentary?.let { context.getString(R.string.s_rouble_unit_without_p, it.toDouble()).commaToDot() })
        binding.spendBirthdayBonuses.setValueOrGone(bonusesChanges.spendBirthday?.let { context.getString(R.string.s_rouble_unit_without_p, it.toDouble()).commaToDot() })
        binding.toPay.setValueOrGone(bonusesChanges.leftToPay?.let { context.getString(R.string.s_rouble_unit, it.toDouble()).commaToDot() })

        // This runs only after every row has its value, so the shimmers are updated once the
        // content is in place.
        setShimmerVisibility(false, true, binding.shimmerCheque, binding.shimmerBottomCheque)
    }
}
