package delivery3

/**
 * Only deliveryType is required; the other two properties may be null and are private.
 */
data class DeliveryRangeRequest(
    @lq.c_2("delivery_type") private val deliveryType: String,
    @lq.c_2("delivery_fast") private val isFastDelivery: Boolean?,
    @lq.c_2("coordinates") private val coordinates: List<String>?
)
