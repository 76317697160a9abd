/*
 * Maps a domain Referrals object onto a UI model: the id (0 when null), the level as an enum, and
 * operation count, human count and value from its all-time statistics entry.
 */
package app.referrals3

import com.zalderia.staff.domain.models.referrals.Referrals

data class UiReferralsInfo(
    val internalId: Long,
    val level: ReferralLevel,
    var operationCount: Int = 0,
    var humanCount: Int = 0,
    var value: Float = 0f
) {
    companion object;

    enum class ReferralLevel(val value: Int) {
        USER(1), FRIENDS(2), OTHER(3), NONE(-1);

        companion object {
            fun fromValue(value: Int): ReferralLevel {
                // Unknown codes fall back to NONE: 2 gives FRIENDS, 5 gives NONE.
                return values().find { it.value == value } ?: NONE
            }
        }
    }

    constructor(referrals: Referrals) : this(
        internalId = referrals.internalId ?: 0L,
        level = ReferralLevel.fromValue(referrals.level)
    ) {
        // Only the entry whose timeType is "ALL" is read; without one the three counters keep 0, 0
        // and 0f.
        referrals.referralsInfoPerTimes
            .firstOrNull { it.timeType == "ALL" }
            ?.let { info ->
                operationCount = info.operationQuantity
                humanCount = info.humanQuantity
                value = info.value
            }
    }

}
