/*
 * Room access to the DatabaseStarGood table: clear it, bulk-insert with replacement, observe all
 * rows as a Flow, and fetch one row by numeric id.
 */
package app.database.stars

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalderia.staff.database.room.tables.stars.DatabaseStarGood
import kotlinx.coroutines.flow.Flow

@Dao
interface StarGoodDao {

    @Query("DELETE FROM DatabaseStarGood")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(users: List<DatabaseStarGood>)

    @Query("SELECT * FROM DatabaseStarGood")
    fun observeAll(): Flow<List<DatabaseStarGood>>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM DatabaseStarGood WHERE id = :id")
    fun findById(id: Long): DatabaseStarGood?

}
