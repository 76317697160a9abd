/*
 * Room access to the extra_field table: inserts replace any row whose key clashes, reads stream
 * the whole table ordered by id, and clearAll empties it.
 */
package dao.lanladex

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalderia.staff.database.room.tables.lanladex.DatabaseExtraField
import kotlinx.coroutines.flow.Flow

@Dao
interface ExtraFieldDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(extraField: DatabaseExtraField)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(extraFieldList: List<DatabaseExtraField>)

    /**
     * Room re-emits this list whenever extra_field changes, so collectors see each insert or clear
     * without querying again.
     */
    @Query("SELECT * FROM extra_field ORDER BY id asc")
    fun getExtraFieldsFlow(): Flow<List<DatabaseExtraField>>

    @Query("DELETE FROM extra_field")
    fun clearAll()
}
