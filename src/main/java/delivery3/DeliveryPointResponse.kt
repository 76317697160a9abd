package delivery3

import com.zalderia.sdk.models.place.AddressResponse

/**
 * Every property is nullable, even id, so consumers must handle any field being absent.
 */
data class DeliveryPointResponse(
    @lq.c_2("id") val id: Long?,
    @lq.c_2("categoryId") val categoryId: Long?,
    @lq.c_2("networkId") val networkId: Long?,
    @lq.c_2("address") val address: AddressResponse?,
    @lq.c_2("title") val title: String?,
    @lq.c_2("rating") val rating: Double?,
    @lq.c_2("phone") val phone: String?,
    @lq.c_2("images") val images: List<String>?,
    @lq.c_2("pointType") val pointType: List<String>?,
    @lq.c_2("delivery") val delivery: List<String>?
)
