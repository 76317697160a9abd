/*
 * Tracks delivery points, goods and time properties for the current order, reading the order from
 * DeliveryOrderRepository and querying DeliveryPointRepository for points, zones, ranges and work
 * times. Points are exposed as flows: the full list with equal consecutive emissions dropped, and
 * a filtered list that is recomputed whenever the points, the selected point type or the delivery
 * type change. A start-time state holds the opening time of an in-retail point that is currently
 * closed. checkIsRetailPointClosed and updateDeliveryProperties write that state, and
 * clearStartTime resets it. Lookups derive a retail point id and coordinates from the current
 * order and return null or an empty list when either is missing.
 */
package app.delivery

import app.delivery2.DeliveryOrderRepository
import app.delivery2.DeliveryPointRepository
import app.util2.isNowBetweenTimes
import com.zalderia.staff.domain.models.delivery.DeliveryGood
import com.zalderia.staff.domain.models.delivery.DeliveryMapFeature
import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import com.zalderia.staff.domain.models.delivery.DeliveryPoint
import com.zalderia.staff.domain.models.delivery.DeliveryPointsData
import com.zalderia.staff.domain.models.delivery.DeliveryRangeProperties
import com.zalderia.staff.domain.models.delivery.DeliveryTimeProperties
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class DeliveryUc(
    private val deliveryRepository: DeliveryPointRepository,
    private val deliveryOrderRepository: DeliveryOrderRepository,
    private val deliveryOrderUc: DeliveryOrderUc
) {

    /**
     * distinctUntilChanged stops an unchanged list from re-triggering the filtering combine below.
     */
    private val allPoints: Flow<List<DeliveryPoint>> =
        deliveryRepository.watchPoints().distinctUntilChanged()

    // Points that offer both the selected point type and the current delivery type.
    private val pointsByTypeFlow: Flow<List<DeliveryPoint>> = combine(
        allPoints,
        deliveryOrderUc.getPointTypeState(),
        deliveryOrderUc.getDeliveryTypeFlow()
    ) { list, type, currentDeliveryType ->
        list.filter {
            // A point is kept only when both of its collections contain the current values. The
            // debounce below emits only after 500 ms without new input, so several type switches
            // in quick succession produce a single list.
            it.pointType.contains(type) &&
                    it.deliveryTypes.contains(currentDeliveryType)
        }
    }.debounce(500L)

    suspend fun syncGoods() {
        // Only the repository's zone refresh is called here.
        deliveryRepository.refreshZones()
    }

    /**
     * Null means there is no start time to show. Observers read this state through
     * getStartTimeState.
     */
    private val startTimeState = MutableStateFlow<String?>(null)

    suspend fun checkIsRetailPointClosed() {
        val currentOrder = deliveryOrderRepository.getCurrentOrder()
        // This reuses the time properties already stored on the order. It does not query the
        // repository, unlike updateDeliveryProperties.
        startTimeState.value = resolveStartTime(
            deliveryTimeProperties = currentOrder.deliveryProperties, order = currentOrder
        )
    }

    fun clearStartTime() {
        startTimeState.value = null
    }

    suspend fun fetchAllPoints(): List<DeliveryPoint> = deliveryRepository.getPoints()

    suspend fun getDeliveryProperties(
        order: DeliveryOrder? = null,
        retailPointId: Long? = null,
        coordinates: List<String>? = null,
    ): DeliveryTimeProperties? {
        // Explicit arguments take precedence over values derived from the order. A missing point
        // id, missing coordinates or a missing delivery type ends the call with null.
        val currentOrder = order ?: deliveryOrderRepository.getCurrentOrder()
        val pointId = retailPointId ?: currentOrder.retailPointIdBasket?.toLong() ?: return null
        val coords = coordinates ?: getCoordinatesByType(currentOrder, pointId) ?: return null
        val type = currentOrder.deliveryType ?: return null

        val workTime = deliveryRepository.getWorkTime(pointId, type)
        // Zone properties are looked up only for DELIVERY, and every other type gets a null zone.
        // The check uses the order's type even when coordinates were passed in.
        val zone = if (currentOrder.deliveryType == DeliveryOrder.DeliveryType.DELIVERY) {
            deliveryRepository.getZoneProperties(pointId, coords)
        } else {
            null
        }

        return DeliveryTimeProperties(workTime, zone)
    }

    suspend fun getDeliveryRanges(): List<DeliveryRangeProperties>? {
        val currentOrder = deliveryOrderRepository.getCurrentOrder()
        // IN_RETAIL orders get no ranges, so null is returned before any repository lookup.
        if (currentOrder.deliveryType == DeliveryOrder.DeliveryType.IN_RETAIL) return null
        val retailPointId = currentOrder.retailPointIdBasket?.toLong() ?: return null
        val coordinates = getCoordinatesByType(currentOrder, retailPointId) ?: return null
        val deliveryType = currentOrder.deliveryType ?: return null

        return deliveryRepository.getRangeProperties(
            retailPointId,
            deliveryType,
            false,
            coordinates
        )
    }

    suspend fun getDeliveryZonesSelectedPoint(): List<DeliveryMapFeature> {
        // An order without a basket point yields an empty list rather than null.
        val retailPointId = deliveryOrderRepository.getCurrentOrder().retailPointIdBasket ?: return emptyList()
        return deliveryRepository.getMapFeatures(retailPointId.toLong())
    }

    suspend fun syncRetailPoint(id: Long?) {
        deliveryRepository.assignStore(id)
    }

    suspend fun getPointById(id: Long): DeliveryPoint? = deliveryRepository.getPoint(id)

    suspend fun updateAllPoints(): Int = deliveryRepository.importPoints(DeliveryPointsData.AllPointsData)

    suspend fun updatePointsByCoordinates(coordinates: List<String>): Int =
        deliveryRepository.importPoints(DeliveryPointsData.PointsByCoordinatesData(coordinates))

    /**
     * The result is the count that importPoints returns for whichever import runs.
     */
    suspend fun updateDeliveryPointsByType(): Int {
        val currentOrder = deliveryOrderRepository.getCurrentOrder()
        val coordinates = currentOrder.deliveryAddress?.coordinates

        // Falls back to importing all points when the point type just set is not FOOD (services are
        // only picked up), the order is not DELIVERY or its address has no coordinates.
        return if (deliveryOrderUc.getPointTypeState().first() == DeliveryPoint.PointType.FOOD &&
            currentOrder.deliveryType == DeliveryOrder.DeliveryType.DELIVERY && coordinates != null) {
            updatePointsByCoordinates(coordinates)
        } else {
            updateAllPoints()
        }
    }

    suspend fun updateDeliveryProperties(
        retailPointId: Long? = null,
        coordinates: List<String>? = null
    ) {
        val currentOrder = deliveryOrderRepository.getCurrentOrder()
        // Passing the order already read avoids a second read of the current order inside
        // getDeliveryProperties.
        val timeProperties = getDeliveryProperties(currentOrder, retailPointId, coordinates)

        // The start time is updated before the properties are stored. A null from
        // getDeliveryProperties clears both the start time and the order's time properties.
        startTimeState.value = resolveStartTime(timeProperties, currentOrder)
        deliveryOrderRepository.setTimeProperties(timeProperties)
    }

    fun getDeliveryGoodFlow(uniqueId: String): Flow<DeliveryGood?> = deliveryRepository.watchGood(uniqueId)

    fun getGoodsFlow(): Flow<List<DeliveryGood>> = deliveryRepository.watchGoods().distinctUntilChanged()

    fun getPointsByTypeFlow(): Flow<List<DeliveryPoint>> = pointsByTypeFlow
    fun getAllPoints(): Flow<List<DeliveryPoint>> = allPoints
    fun getStartTimeState(): Flow<String?> = startTimeState

    private suspend fun getCoordinatesByType(order: DeliveryOrder, pointId: Long): List<String>? {
        // An order with no delivery type has no coordinates.
        return when (order.deliveryType) {
            null -> null
            // DELIVERY uses the customer's address, and pointId is ignored on this branch.
            DeliveryOrder.DeliveryType.DELIVERY -> order.deliveryAddress?.coordinates
            DeliveryOrder.DeliveryType.PICKUP,
            DeliveryOrder.DeliveryType.IN_RETAIL,
            DeliveryOrder.DeliveryType.ROOM_DELIVERY ->
                deliveryRepository.getPoint(pointId)?.address?.let {
                    // The point's own location is used, with each number turned into a string. For
                    // example, latitude 55.75 and longitude 37.61 give ["55.75", "37.61"].
                    listOf(it.latitude.toString(), it.longitude.toString())
                }
        }
    }

    // Start time is reported only for in-retail orders whose point is currently outside its working hours.
    private fun resolveStartTime(
        deliveryTimeProperties: DeliveryTimeProperties?, order: DeliveryOrder
    ): String? = deliveryTimeProperties?.startTime.takeIf {
        // takeIf returns startTime only when all three conditions hold. A false result from
        // isNowBetweenTimes means the current time falls outside the start and end of the working
        // hours.
        deliveryTimeProperties != null &&
                order.deliveryType == DeliveryOrder.DeliveryType.IN_RETAIL && !isNowBetweenTimes(
            deliveryTimeProperties.startTime, deliveryTimeProperties.endTime
        )
    }
}
