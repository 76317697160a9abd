/*
 * Key-value string pair with an optional, mutable internal id, passable through Parcelable.
 */
package com.zalderia.staff.domain.models.lanladex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtraField(
    var internalId: Long? = null,
    val key: String = "",
    val value: String = ""
) : Parcelable
