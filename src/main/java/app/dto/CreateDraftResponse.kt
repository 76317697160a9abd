package app.dto

import lq.c_2

data class CreateDraftResponse(
    @c_2("draftId") val draftId: Long? = null,
    @c_2("accountChanges") val accountChanges: List<AccountChangesItemResponse>? =
        null,
    @c_2("leftToPay") val leftToPay: Double? = null,
    @c_2("freeGoods") val freeGoods: List<FreeGoodResponse>? = null,
    val bill: Bill? = null
) {

    /**
     * Missing code or count read as 0.
     */
    data class FreeGoodResponse(
        @c_2("code") var code: Int = 0,
        @c_2("count") var count: Int = 0
    )

    /**
     * accountType has no default and must always be present; earn and spend fall back to 0.0.
     */
    data class AccountChangesItemResponse(
        @c_2("accountType") var accountType: String,
        @c_2("earn") var earn: Double = 0.0,
        @c_2("spend") var spend: Double = 0.0
    )

    /**
     * Bill has no members.
     */
    class Bill
}
