package app.delivery.dao

import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryGood
import lv.f_2

interface DeliveryGoodDao {
    fun clearGoods()
    /**
     * Takes the full list. clearGoods empties the table with no replacement.
     */
    fun replaceAll(goods: List<DatabaseDeliveryGood>)
    fun observeGoods(): f_2<List<DatabaseDeliveryGood>>
    fun observeGood(id: String): f_2<DatabaseDeliveryGood>
    fun getGood(id: String): DatabaseDeliveryGood
}
