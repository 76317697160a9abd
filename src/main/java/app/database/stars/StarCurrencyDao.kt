/*
 * Room access to the DatabaseStarCurrency table: clear it, bulk-insert rows with replacement, or
 * watch the whole table as a Flow that emits again after changes.
 */
package app.database.stars

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalderia.staff.database.room.tables.stars.DatabaseStarCurrency
import kotlinx.coroutines.flow.Flow

@Dao
interface StarCurrencyDao {

    @Query("DELETE FROM DatabaseStarCurrency")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(users: List<DatabaseStarCurrency>)

    @Query("SELECT * FROM DatabaseStarCurrency")
    fun observeAll(): Flow<List<DatabaseStarCurrency>>

}
