/*
 * Maps referral responses into domain models, and supplies defaults for missing values so that the
 * domain objects never hold nulls for these fields.
 */
package app.mapper

import com.zalderia.staff.domain.models.referrals.Referrals
import com.zalderia.staff.domain.models.referrals.ReferralsInfo
import app.referral.ReferralInviterResponse
import app.referral.ReferralsResponse

/**
 * A null referralsInfoPerTimes becomes an empty list, so callers can iterate without a null check.
 */
internal fun ReferralsResponse.toReferrals(): Referrals =
    Referrals(
        level = level,
        referralsInfoPerTimes = referralsInfoPerTimes?.map { it.toReferralsInfo() } ?: emptyList()
    )

/**
 * Missing counts default to 0 and a missing value defaults to 0F, so an absent figure looks the
 * same as a real zero.
 */
internal fun ReferralsResponse.ReferralInfo.toReferralsInfo(): ReferralsInfo =
    ReferralsInfo(
        timeType = timeInterval.orEmpty(),
        operationQuantity = purchasesNumber ?: 0,
        value = chargesNumber ?: 0F,
        humanQuantity = referalsNumber ?: 0
    )

/**
 * Returns null when inviter is null.
 */
internal fun ReferralInviterResponse.toLong(): Long? = inviter?.toLong()
