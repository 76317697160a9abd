/*
 * Declares storage for delivery points keyed by Long id, with one-off and Flow reads, plus a
 * default replacePoints built from the clear and insert members.
 */
package app.delivery.dao

import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryPoint
import kotlinx.coroutines.flow.Flow

interface DeliveryPointDao {
    fun clearPoints()
    fun insertPoints(points: List<DatabaseDeliveryPoint>)
    fun observePoints(): Flow<List<DatabaseDeliveryPoint>>

    fun getPoint(id: Long): DatabaseDeliveryPoint?
    fun getPoints(): List<DatabaseDeliveryPoint>

    // Drops all stored points, then stores the given ones
    fun replacePoints(list: List<DatabaseDeliveryPoint>) {
        clearPoints()
        insertPoints(list)
    }
}
