/*
 * Stores bank cards in a Room table and hands them out as one-time lists or as an observed Flow,
 * while replaceAll swaps the whole stored set for a new one.
 */
package app.bankcard

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.zalderia.staff.database.room.tables.extrapayment.DatabaseBankCard
import kotlinx.coroutines.flow.Flow

@Dao
interface BankCardDao {

    @Query("SELECT * FROM bank_cards")
    fun getAll(): List<DatabaseBankCard>

    @Query("SELECT * FROM bank_cards")
    fun getAllFlow(): Flow<List<DatabaseBankCard>>

    @Query("DELETE FROM bank_cards")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(bankCardList: List<DatabaseBankCard>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(bankCardList: List<DatabaseBankCard>)

    /**
     * Running the delete and the insert in one transaction means observers of getAllFlow never see
     * the empty table in between.
     */
    @Transaction
    fun replaceAll(bankCardList: List<DatabaseBankCard>) {
        deleteAll()
        insertAll(bankCardList)
    }
}
