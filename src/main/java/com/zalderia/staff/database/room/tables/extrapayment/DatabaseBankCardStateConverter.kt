/*
 * Lets Room store a BankCardState as its integer code and read it back.
 */
package com.zalderia.staff.database.room.tables.extrapayment

import androidx.room.TypeConverter
import com.zalderia.staff.domain.models.extrapayment.BankCardState

class DatabaseBankCardStateConverter {

    /**
     * Any code other than the ACTIVE code, including unknown ones, maps to INACTIVE.
     */
    @TypeConverter
    fun toBankCardState(code: Int): BankCardState =
        when (code) {
            BankCardState.INACTIVE.code -> BankCardState.INACTIVE
            BankCardState.ACTIVE.code -> BankCardState.ACTIVE
            else -> BankCardState.INACTIVE
        }

    @TypeConverter
    fun toInt(bankCardState: BankCardState) = bankCardState.code
}
