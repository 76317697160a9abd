package app.dto

import lq.c_2

/**
 * No defaults here, so every argument must be passed; nullable ones may be null.
 */
data class CreateDraftRequest(
    @c_2("retailPointId") val retailPointId: String?,
    @c_2("accountType") val accountType: String,
    @c_2("isSpendBonus") val isSpendBonus: Boolean,
    @c_2("goods") val goods: List<GoodItemRequest>?,
    @c_2("paymentType") val paymentType: String,
    @c_2("productType") val productType: String,
    @c_2("additionalInfo") val additionalInfo: String?,
    @c_2("deliveryId") val id: String?,
    @c_2("terminalCode") val terminalCode: String?,
    @c_2("orderId") val orderId: String?
) {

    /**
     * retailPointId is Int? here but String? on the enclosing request, so convert when copying
     * between them.
     */
    data class GoodItemRequest(
        @c_2("name") val name: String?,
        @c_2("price") val price: Double?,
        @c_2("count") val count: Int,
        @c_2("code") val code: String?,
        @c_2("retailPointId") val retailPointId: Int?
    )
}
