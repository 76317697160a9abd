/*
 * Declares storage for delivery goods keyed by string id: clearing, bulk replace, a Flow of the
 * list or one good, and a one-off lookup.
 */
package app.delivery.dao

import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryGood
import kotlinx.coroutines.flow.Flow

interface DeliveryGoodDao {
    fun clearGoods()
    fun replaceAll(goods: List<DatabaseDeliveryGood>)
    fun observeGoods(): Flow<List<DatabaseDeliveryGood>>
    fun observeGood(id: String): Flow<DatabaseDeliveryGood?>
    fun getGood(id: String): DatabaseDeliveryGood?
}
