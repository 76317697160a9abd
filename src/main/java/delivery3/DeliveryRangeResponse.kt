package delivery3

/**
 * Start and end stay as unparsed strings, and either may be null.
 */
data class DeliveryRangeResponse(
    @lq.c_2("start") val startTime: String?,
    @lq.c_2("end") val endTime: String?
)
