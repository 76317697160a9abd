/*
 * Room access to the DatabaseStarGoodCategory table: clear it, bulk-insert rows and observe all
 * rows as a Flow.
 */
package app.database.stars

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalderia.staff.database.room.tables.stars.DatabaseStarGoodCategory
import kotlinx.coroutines.flow.Flow

@Dao
interface StarGoodCategoryDao {

    @Query("DELETE FROM DatabaseStarGoodCategory")
    fun deleteAll()

    /**
     * Conflicting keys overwrite the stored row instead of aborting the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(users: List<DatabaseStarGoodCategory>)

    @Query("SELECT * FROM DatabaseStarGoodCategory")
    fun observeAll(): Flow<List<DatabaseStarGoodCategory>>

}
