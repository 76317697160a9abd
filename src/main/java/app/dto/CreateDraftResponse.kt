/*
 * Gson-mapped reply to draft creation: the draft id, per-account earn and spend changes, the
 * amount left to pay, free goods and a bill.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CreateDraftResponse(
    @SerializedName("draftId") val draftId: Long? = null,
    @SerializedName("accountChanges") val accountChanges: List<AccountChangesItemResponse>? =
        null,
    @SerializedName("leftToPay") val leftToPay: Double? = null,
    @SerializedName("freeGoods") val freeGoods: List<FreeGoodResponse>? = null,
    val bill: Bill? = null
) {

    /**
     * Code is an Int here, while request goods lines send code as a String.
     */
    data class FreeGoodResponse(
        @SerializedName("code") var code: Int = 0,
        @SerializedName("count") var count: Int = 0
    )

    /**
     * Earn and spend for one account type, each 0.0 when the reply omits it.
     */
    data class AccountChangesItemResponse(
        @SerializedName("accountType") var accountType: String,
        @SerializedName("earn") var earn: Double = 0.0,
        @SerializedName("spend") var spend: Double = 0.0
    )

    /**
     * The total of the bill; null when absent.
     */
    class Bill(@SerializedName("total") val total: Double? = null)
}
