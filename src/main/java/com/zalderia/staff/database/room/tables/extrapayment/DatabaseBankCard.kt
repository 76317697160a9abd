package com.zalderia.staff.database.room.tables.extrapayment

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import com.zalderia.staff.domain.models.extrapayment.BankCard
import com.zalderia.staff.domain.models.extrapayment.BankCardState

data class DatabaseBankCard(
    @PrimaryKey var bindingId: Long? = null,
    @ColumnInfo var cardMask: String = "",
    @ColumnInfo var paymentSystem: String = "",
    @ColumnInfo var cardHolder: String = "",
    @ColumnInfo var bankName: String = "",
    @ColumnInfo var expiryDate: String = "",
    @ColumnInfo var bindingState: BankCardState = BankCardState.INACTIVE,
    @ColumnInfo var limitPay: Int = -1,
    @ColumnInfo var paymentWay: String = "",
) {
    /**
     * Arguments are positional, so their order must match the primary constructor's parameters;
     * reordering a property would silently swap the same-typed string fields.
     */
    constructor(bankCard: BankCard) : this(
        bankCard.bindingId,
        bankCard.cardMask,
        bankCard.paymentSystem,
        bankCard.cardHolder,
        bankCard.bankName,
        bankCard.expiryDate,
        bankCard.bindingState,
        bankCard.limitPay,
        bankCard.paymentWay
    )

    /**
     * A null bindingId, the default for a new row, comes back as -1.
     */
    fun toDomain(): BankCard {
        return BankCard(
            bindingId = bindingId ?: -1,
            cardMask = cardMask,
            paymentSystem = paymentSystem,
            cardHolder = cardHolder,
            bankName = bankName,
            expiryDate = expiryDate,
            bindingState = bindingState,
            limitPay = limitPay,
            paymentWay = paymentWay
        )
    }
}
