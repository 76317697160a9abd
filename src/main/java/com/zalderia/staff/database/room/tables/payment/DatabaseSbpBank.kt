/*
 * Maps SBP bank records between the domain SbpBanksResult and a stored row, copying the four bank
 * fields in each direction.
 */
package com.zalderia.staff.database.room.tables.payment

import com.zalderia.staff.domain.models.payment.SbpBanksResult

data class DatabaseSbpBank(
    var internalId: Long? = null,
    val bankName: String,
    val logoURL: String,
    val schema: String,
    val packageName: String
){
    constructor(banks: SbpBanksResult) : this(
        bankName = banks.bankName,
        logoURL = banks.logoURL,
        schema = banks.schema,
        packageName = banks.packageName
    )

    fun toDomain() = SbpBanksResult(
        bankName = bankName,
        logoURL = logoURL,
        schema = schema,
        packageName = packageName
    )

}
