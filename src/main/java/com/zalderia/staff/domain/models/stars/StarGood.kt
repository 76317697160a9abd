/*
 * Parcelable record of one good with its price, currency, partner and certificate details.
 * isLimitExceeded and purchaseInterval are var, so unlike the other fields they can change after
 * creation.
 */
package com.zalderia.staff.domain.models.stars

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StarGood(
    val id: Long,
    val name: String,
    val imageUrl: String,
    val price: Int,
    val currency: Currency,
    val category: String,
    val bonusPercent: String,
    val partner: String,
    val partnerUrl: String,
    val certificateId: String,
    val activationDate: String,
    val description: String,
    val howToGet: String,
    var isLimitExceeded: Boolean,
    var purchaseInterval: Int,
    val nextDateAvailable: String
) : Parcelable
