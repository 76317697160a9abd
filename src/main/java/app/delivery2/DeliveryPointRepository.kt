/*
 * Declares access to delivery points, their zones and goods. refreshZones, assignStore and
 * importPoints change point data, and importPoints returns an Int. The get functions suspend for
 * one-off lookups, and the watch functions return Flows that callers collect over time.
 */
package app.delivery2

import com.zalderia.staff.domain.models.delivery.DeliveryGood
import com.zalderia.staff.domain.models.delivery.DeliveryMapFeature
import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import com.zalderia.staff.domain.models.delivery.DeliveryPoint
import com.zalderia.staff.domain.models.delivery.DeliveryPointsData
import com.zalderia.staff.domain.models.delivery.DeliveryRangeProperties
import com.zalderia.staff.domain.models.delivery.DeliveryTypedWorkTime
import com.zalderia.staff.domain.models.delivery.DeliveryZoneProperties
import kotlinx.coroutines.flow.Flow

interface DeliveryPointRepository {

    suspend fun refreshZones()
    suspend fun assignStore(storeId: Long?)
    suspend fun importPoints(data: DeliveryPointsData) : Int
    /**
     * Goods are keyed by String ids and points by Long ids; a missing good or point comes back as
     * null.
     */
    suspend fun getGood(id: String): DeliveryGood?
    suspend fun getPoint(id: Long): DeliveryPoint?
    suspend fun getWorkTime(id: Long, deliveryType: DeliveryOrder.DeliveryType): DeliveryTypedWorkTime.WorkTime?
    suspend fun getPoints(): List<DeliveryPoint>
    suspend fun getMapFeatures(id: Long): List<DeliveryMapFeature>
    /**
     * Zone lookups take a Long zoneId plus the pickup types as a list of Strings, and
     * getZoneProperties returns null when it has no result.
     */
    suspend fun getZoneProperties(zoneId: Long, pickupTypes: List<String>) : DeliveryZoneProperties?
    suspend fun getRangeProperties(zoneId: Long, deliveryType: DeliveryOrder.DeliveryType, withToken: Boolean, pickupTypes: List<String>): List<DeliveryRangeProperties>
    /**
     * These three are plain functions returning Flows, so they need no coroutine until collected.
     */
    fun watchGood(id: String): Flow<DeliveryGood?>
    fun watchGoods(): Flow<List<DeliveryGood>>
    fun watchPoints(): Flow<List<DeliveryPoint>>
}
