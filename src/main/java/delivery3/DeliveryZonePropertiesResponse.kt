package delivery3

/**
 * orderMinSum is a String, so numeric comparison needs parsing, which may fail.
 */
data class DeliveryZonePropertiesResponse(
    @lq.c_2("delivery_time") val deliveryTime: String?,
    @lq.c_2("order_min_sum") val orderMinSum: String?
)
