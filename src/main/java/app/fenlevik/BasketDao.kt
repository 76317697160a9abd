/*
 * Room DAO for baskets that exposes all rows as a Flow, which re-emits when the table changes,
 * plus blocking lookup, insert and delete by id.
 */
package app.fenlevik

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLorBasket
import kotlinx.coroutines.flow.Flow

@Dao
interface BasketDao {
    @Query("SELECT * FROM DatabaseRalneLorBasket")
    fun getBaskets(): Flow<List<DatabaseRalneLorBasket>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM DatabaseRalneLorBasket WHERE id=:id")
    fun getBasket(id: Long): DatabaseRalneLorBasket?

    @Insert
    fun insert(basket: DatabaseRalneLorBasket)

    @Query("DELETE FROM DatabaseRalneLorBasket WHERE id=:id")
    fun delete(id: Long)
}
