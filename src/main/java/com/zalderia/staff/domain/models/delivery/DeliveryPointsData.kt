/*
 * Gives three ways to select delivery points: by point type, by a list of coordinate strings, or
 * all of them.
 */
package com.zalderia.staff.domain.models.delivery

sealed class DeliveryPointsData {

    data class PointsByTypeData(val pointType: DeliveryPoint.PointType) : DeliveryPointsData()

    data class PointsByCoordinatesData(val coordinates: List<String>) : DeliveryPointsData()

    object AllPointsData : DeliveryPointsData()
}
