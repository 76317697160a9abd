/*
 * Room access to the DatabaseBoughtStarGood table: clear it, bulk-insert rows, watch all rows as a
 * Flow, or fetch one row by its string id.
 */
package app.database.stars

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalderia.staff.database.room.tables.stars.DatabaseBoughtStarGood
import kotlinx.coroutines.flow.Flow

@Dao
interface BoughtStarGoodDao {

    @Query("DELETE FROM DatabaseBoughtStarGood")
    fun deleteAll()

    /**
     * A row that clashes with a stored key replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(users: List<DatabaseBoughtStarGood>)

    @Query("SELECT * FROM DatabaseBoughtStarGood")
    fun observeAll(): Flow<List<DatabaseBoughtStarGood>>

    @Query("SELECT * FROM DatabaseBoughtStarGood WHERE id = :id")
    fun findById(id: String): DatabaseBoughtStarGood?

}
