package com.zalderia.ui.mainscreen

import com.zalderia.staff.domain.models.payment.StoreBalance
import app.util2.maxDate
import java.util.Date

/**
 * Состояние бонусной карты для отображения на главном экране.
 *
 * @param amount сумма баланса
 * @param lastCardNumber номер карты для отображения
 * @param giftBonuses агрегированные данные о бонусах
 * @param title заголовок карты (если есть)
 */
class BonusCardState(
    val amount: Double,
    val lastCardNumber: String,
    val giftBonuses: GiftBonusSummary,
    val title: String?,
) {
    /**
     * Агрегированная сумма бонусов: подарочные + бонусы.
     */
    class GiftBonusSummary(
        val giftBalance: StoreBalance?,
        val bonusBalance: StoreBalance?,
    ) {
        /**
         * Missing balances count as zero: a gift balance of 150.0 and no bonus balance give 150.0.
         */
        val totalAmount: Double = run {
            val giftAmount = giftBalance?.availableAmount ?: 0.0
            val bonusAmount = bonusBalance?.availableAmount ?: 0.0
            giftAmount + bonusAmount
        }

        /**
         * Дата сгорания бонусов.
         */
        val burnDate: java.util.Date? = run {
            val giftDate = giftBalance?.burnDate
            val bonusDate = bonusBalance?.burnDate
            // When both dates exist, maxDate picks between them; otherwise the one present is
            // used, or null.
            if (giftDate != null && bonusDate != null) {
                maxDate(giftDate, bonusDate)
            } else {
                giftDate ?: bonusDate
            }
        }

        /**
         * False when both balances are null, or when their summed amount is zero or negative.
         */
        val hasBonuses: Boolean =
            (giftBalance != null || bonusBalance != null) && totalAmount > 0
    }
}
