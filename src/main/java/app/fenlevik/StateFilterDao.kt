/*
 * Room DAO for the filter-state table, observed as a Flow, written by insert and emptied by clear.
 */
package app.fenlevik

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLorStateFilter
import kotlinx.coroutines.flow.Flow

@Dao
interface StateFilterDao {
    /**
     * Emits null while the table is empty, and re-emits after each change to it.
     */
    @Query("SELECT * FROM DatabaseRalneLorStateFilter")
    fun getStateFilter(): Flow<DatabaseRalneLorStateFilter?>

    @Insert
    fun insert(filter: DatabaseRalneLorStateFilter)

    @Query("DELETE FROM DatabaseRalneLorStateFilter")
    fun clear()
}
