package payment.banks

import com.zalderia.staff.database.room.tables.payment.DatabaseStoreBalance
import lv.f_2

/**
 * Balances are written as a list and read back through observeBalances.
 */
interface StoreBalanceStore {
    fun saveBalances(balances: List<DatabaseStoreBalance>)
    fun observeBalances(): f_2<List<DatabaseStoreBalance>>
    fun clear()
}
