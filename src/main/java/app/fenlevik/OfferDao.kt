/*
 * Room DAO for offers that streams the whole table as a Flow and offers a one-row read, bulk
 * insert and full delete.
 */
package app.fenlevik

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLor
import kotlinx.coroutines.flow.Flow

@Dao
interface OfferDao {
    @Query("SELECT * FROM DatabaseRalneLor")
    fun getOffers(): Flow<List<DatabaseRalneLor>>

    /**
     * With no WHERE clause, Room returns the first row the query yields, or null when the table is
     * empty.
     */
    @Query("SELECT * FROM DatabaseRalneLor")
    fun getOffer(): DatabaseRalneLor?

    @Insert
    fun insertAll(offers: List<DatabaseRalneLor>)

    @Query("DELETE FROM DatabaseRalneLor")
    fun delete()
}
