package app.delivery.dao

import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryBasketGood
import lv.f_2

interface DeliveryBasketDao {
    fun replaceAll(goods: List<DatabaseDeliveryBasketGood>)

    /**
     * A one-off read of the list. observeAllGoods returns it wrapped in f_2.
     */
    fun getAllGoods(): List<DatabaseDeliveryBasketGood>
    fun observeAllGoods(): f_2<List<DatabaseDeliveryBasketGood>>
    fun observeGood(id: String): f_2<DatabaseDeliveryBasketGood>
    /**
     * The non-null return type leaves no value for an unknown id.
     */
    fun getGood(id: String): DatabaseDeliveryBasketGood
    fun deleteGood(id: String)
    fun insertGood(good: DatabaseDeliveryBasketGood)
    fun clearGoods()

    fun size(): Int
}
