package com.zalderia.staff.database.room.tables.referrals

import com.zalderia.staff.domain.models.referrals.Referrals
import com.zalderia.staff.domain.models.referrals.ReferralsInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class DatabaseReferrals(
    var internalId: Long? = null,
    var level: Int = 0,
    var referralsInfoPerTimes: List<DatabaseReferralsInfo> = emptyList()
) {
    constructor(referrals: Referrals) : this(
        internalId = referrals.internalId,
        level = referrals.level,
        referralsInfoPerTimes = referrals.referralsInfoPerTimes.map { referralsInfo ->
            DatabaseReferralsInfo(referralsInfo)
        }
    )

    /**
     * Only level and the mapped info list are passed here, so internalId is left to whatever
     * Referrals itself sets.
     */
    fun toDomain() = Referrals(
        level = level,
        referralsInfoPerTimes = referralsInfoPerTimes.map { it.toDomain() }
    )

    companion object {
        // Converts the referral info list to and from its JSON form
        class ReferralsInfoConverter {
            fun fromJsonString(jsonString: String): List<DatabaseReferralsInfo> = try {
                // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson
                // builds DatabaseReferralsInfo items rather than generic maps.
                Gson().fromJson<List<DatabaseReferralsInfo>>(
                    jsonString,
                    object : TypeToken<List<DatabaseReferralsInfo>>() {}.type
                )
            } catch (ex: Exception) {
                // Any parse failure, such as malformed JSON, is printed and turned into an empty
                // list instead of an exception.
                ex.printStackTrace()
                emptyList<DatabaseReferralsInfo>()
            }

            fun toJsonString(list: List<DatabaseReferralsInfo>): String =
                Gson().toJson(list)
        }
    }

    data class DatabaseReferralsInfo(
        var timeType: String = "",
        var operationQuantity: Int = 0,
        var value: Float = 0F,
        var humanQuantity: Int = 0
    ) {
        constructor(referralsInfo: ReferralsInfo) : this(
            timeType = referralsInfo.timeType,
            operationQuantity = referralsInfo.operationQuantity,
            value = referralsInfo.value,
            humanQuantity = referralsInfo.humanQuantity
        )

        fun toDomain() = ReferralsInfo(
            timeType = timeType,
            operationQuantity = operationQuantity,
            value = value,
            humanQuantity = humanQuantity,
        )
    }
}
