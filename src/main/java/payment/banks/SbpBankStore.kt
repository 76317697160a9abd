/*
 * Contract for storing the list of bank rows: save, load back and clear.
 */
package payment.banks

import com.zalderia.staff.database.room.tables.payment.DatabaseSbpBank

interface SbpBankStore {
    fun saveBanks(banks: List<DatabaseSbpBank>)
    fun loadBanks(): List<DatabaseSbpBank>
    fun clear()
}
