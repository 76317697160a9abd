/*
 * Room queries for the DatabaseUser table: read all rows, insert overwriting on key conflict,
 * delete all.
 */
package user.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalderia.staff.database.room.tables.user.DatabaseUser

@Dao
interface UserDao {
    @Query("SELECT * FROM DatabaseUser")
    fun getAll(): List<DatabaseUser>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: DatabaseUser)

    @Query("DELETE FROM DatabaseUser")
    fun clear()

    // Leaves the given user as the only stored one.
    fun replace(item: DatabaseUser) {
        // Clearing first drops rows with other keys, which REPLACE alone would keep.
        clear()
        insert(item)
    }
}
