/*
 * Declares storage for delivery orders keyed by Int id: clearing, insert, and one-off or Flow
 * lookup of one order.
 */
package app.delivery.dao

import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryOrder
import kotlinx.coroutines.flow.Flow

interface DeliveryOrderDao {
    fun clearOrders()
    fun getOrder(id: Int): DatabaseDeliveryOrder?
    fun insertOrder(order: DatabaseDeliveryOrder)
    fun observeOrder(id: Int): Flow<DatabaseDeliveryOrder?>
}
