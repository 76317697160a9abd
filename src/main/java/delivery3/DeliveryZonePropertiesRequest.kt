package delivery3

/**
 * Unlike PointsByCoordinatesRequest, coordinates here may be null and are private.
 */
data class DeliveryZonePropertiesRequest(
    @lq.c_2("coordinates") private val coordinates: List<String>?
)
