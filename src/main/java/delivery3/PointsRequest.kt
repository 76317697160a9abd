/*
 * Closed set of point queries: all points, points by coordinates, or points by type.
 */
package delivery3

import com.google.gson.annotations.SerializedName

sealed class PointsRequest {

    /**
     * Singleton with no fields, so it carries no query data.
     */
    object AllPointsRequest : PointsRequest()

    data class PointsByCoordinatesRequest(
        @SerializedName("coordinates")
        val coordinates: List<String>
    ) : PointsRequest()

    data class PointsByTypeRequest(
        @SerializedName("pointType")
        val pointType: String
    ) : PointsRequest()
}
