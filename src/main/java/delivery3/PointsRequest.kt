package delivery3

/**
 * Sealed, so an exhaustive when must cover all three request kinds.
 */
sealed class PointsRequest {

    object AllPointsRequest : PointsRequest()

    data class PointsByCoordinatesRequest(
        @lq.c_2("coordinates")
        val coordinates: List<String>
    ) : PointsRequest()

    data class PointsByTypeRequest(
        @lq.c_2("pointType")
        val pointType: String
    ) : PointsRequest()
}
