package com.zalderia.staff.domain.models.extrapayment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can pass through a Bundle; every field has a default.
 */
@Parcelize
data class BindBankCardResult(
    val formUrl: String = "",
    val code: Int = 0,
    val state: String = "",
    val message: String = ""
) : Parcelable
