/*
 * Declares basket storage for delivery goods keyed by string id: bulk replace, one-off and Flow
 * reads of the whole list or one good, single insert and delete, clearing, and a count.
 */
package app.delivery.dao

import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryBasketGood
import kotlinx.coroutines.flow.Flow

interface DeliveryBasketDao {
    fun replaceAll(goods: List<DatabaseDeliveryBasketGood>)

    /**
     * A one-off read of the list. observeAllGoods returns it wrapped in Flow.
     */
    fun getAllGoods(): List<DatabaseDeliveryBasketGood>
    fun observeAllGoods(): Flow<List<DatabaseDeliveryBasketGood>>
    fun observeGood(id: String): Flow<DatabaseDeliveryBasketGood?>
    fun getGood(id: String): DatabaseDeliveryBasketGood?
    fun deleteGood(id: String)
    fun insertGood(good: DatabaseDeliveryBasketGood)
    fun clearGoods()

    fun size(): Int
}
