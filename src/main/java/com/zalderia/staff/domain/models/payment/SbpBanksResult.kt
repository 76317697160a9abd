package com.zalderia.staff.domain.models.payment

/**
 * Unlike its neighbours this is not Parcelable, so it cannot go into a Bundle as a Parcelable.
 */
data class SbpBanksResult(
    val bankName: String,
    val logoURL: String,
    val schema: String,
    val packageName: String,
)
