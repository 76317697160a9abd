/*
 * Room access to the database_operation table: an observable sorted read, a bulk insert that
 * replaces on conflict, and a full clear.
 */
package app.operation.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zalderia.staff.database.room.tables.operation.DatabaseOperation
import kotlinx.coroutines.flow.Flow

@Dao
interface OperationDao {
    /**
     * Rows with is_pinned = 1 get sort key 0 and come first, and within each group the latest day
     * comes first.
     */
    @Query(
        """SELECT * FROM database_operation ORDER BY
    CASE WHEN is_pinned = 1 THEN 0 ELSE 1 END,
    day DESC
    """
    )
    fun observeOperations(): Flow<List<DatabaseOperation>>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOperations(databaseOperations: List<DatabaseOperation>)

    @Query("DELETE FROM database_operation")
    fun clearOperations()
}
