/*
 * Contract for storing balance rows, with reads exposed as a Flow of the list, plus clearing.
 */
package payment.banks

import com.zalderia.staff.database.room.tables.payment.DatabaseStoreBalance
import kotlinx.coroutines.flow.Flow

interface StoreBalanceStore {
    fun saveBalances(balances: List<DatabaseStoreBalance>)
    fun observeBalances(): Flow<List<DatabaseStoreBalance>>
    fun clear()
}
