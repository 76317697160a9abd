/*
 * Gson model of referral statistics: a level plus a list of per-interval entries, each holding
 * nullable counts of purchases, charges and referrals. The list and level default to empty and
 * zero when built in code.
 */
package app.referral

import com.google.gson.annotations.SerializedName

public data class ReferralsResponse(
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("referalInfoPerTimes")
    val referralsInfoPerTimes: List<ReferralInfo>? = emptyList()
) {

    /**
     * One statistics row; all fields are mutable and nullable, so any key absent from the JSON
     * stays null.
     */
    public data class ReferralInfo(
        @SerializedName("timeInterval")
        var timeInterval: String? = null,
        @SerializedName("purchasesNumber")
        var purchasesNumber: Int? = null,
        @SerializedName("chargesNumber")
        var chargesNumber: Float? = null,
        @SerializedName("referalsNumber")
        var referalsNumber: Int? = null
    ) {

        /**
         * Printed labels differ from the property names, for example timeInterval "week" prints as
         * timeType=week, so logs won't match JSON keys.
         */
        override fun toString(): String {
            return "ReferralsInfoResponse(" +
                    "timeType=$timeInterval, " +
                    "operationQuantity=$purchasesNumber, " +
                    "value=$chargesNumber, " +
                    "humanQuantity=$referalsNumber" +
                    ")"
        }
    }
}
