/*
 * Maps a store balance between the domain StoreBalance and a stored row, turning burnDate from a
 * Date into epoch milliseconds and back.
 */
package com.zalderia.staff.database.room.tables.payment

import com.zalderia.staff.domain.models.payment.AccountType
import com.zalderia.staff.domain.models.payment.StoreBalance
import java.util.Date

data class DatabaseStoreBalance(
    var internalId: Long? = null,
    var accountType: AccountType? = AccountType.NONE,
    var availableAmount: Double? = 0.0,
    var amount: Double? = 0.0,
    // Epoch milliseconds
    var burnDate: Long? = null
){
    /**
     * Date.time supplies the epoch milliseconds; a null burnDate stays null, and internalId is
     * left null.
     */
    constructor(storeBalance: StoreBalance) : this(
        accountType = storeBalance.accountType,
        availableAmount = storeBalance.availableAmount,
        amount = storeBalance.amount,
        burnDate = storeBalance.burnDate?.time
    )

    /**
     * A null accountType falls back to AccountType.NONE, while the amounts pass through unchanged,
     * nulls included.
     */
    fun toDomain() = StoreBalance(
        accountType = this.accountType ?: AccountType.NONE,
        availableAmount = this.availableAmount,
        amount = this.amount,
        burnDate = this.burnDate?.let { Date(it) }
    )

}
