package delivery3

/**
 * Only workTime is public; the other properties cannot be read outside this class.
 */
data class DeliverySettingsResponse(
    @lq.c_2("phone") private val phone: String?,
    @lq.c_2("work_time") val workTime: TypedWorkTimeResponse?,
    @lq.c_2("payment_types") private val paymentTypes: List<String>?,
    @lq.c_2("retail_point_id") private val retailPointId: Long?
)
