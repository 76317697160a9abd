/*
 * Room DAO for categories that observes every row as a Flow, bulk-inserts a list and clears the
 * whole table.
 */
package app.fenlevik

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLorCategory
import kotlinx.coroutines.flow.Flow

@Dao
interface CategoryDao {
    @Query("SELECT * FROM DatabaseRalneLorCategory")
    fun getCategories(): Flow<List<DatabaseRalneLorCategory>>

    /**
     * Room's default conflict strategy aborts, so one duplicate key fails the whole list.
     */
    @Insert
    fun insert(categories: List<DatabaseRalneLorCategory>)

    @Query("DELETE FROM DatabaseRalneLorCategory")
    fun clear()
}
