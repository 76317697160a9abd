/*
 * Parcelable record of a subscription's active flag, its start and end dates as strings, and its
 * Tariff.
 */
package com.zalderia.staff.domain.models.subscription

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class Subscription(
        val isActive: Boolean,
        val startDate: String,
        val endDate: String,
        val tariff: Tariff
) : Parcelable
