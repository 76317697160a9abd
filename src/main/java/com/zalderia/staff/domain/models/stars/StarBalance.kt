/*
 * Parcelable star count and state, defaulting to 0.0 and an empty string.
 */
package com.zalderia.staff.domain.models.stars

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StarBalance(
    val stars: Double = 0.0,
    val state: String = ""
) : Parcelable
