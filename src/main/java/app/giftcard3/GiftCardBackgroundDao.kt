/*
 * Room DAO for the gift_card_background table. It can wipe every row, bulk insert rows while
 * replacing any whose key already exists, and stream the whole table.
 */
package app.giftcard3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalderia.staff.database.room.tables.giftcard.DatabaseGiftCardBackground
import kotlinx.coroutines.flow.Flow

@Dao
interface GiftCardBackgroundDao {
    @Query("DELETE FROM gift_card_background")
    fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(backgrounds: List<DatabaseGiftCardBackground>)

    /**
     * Room re-emits this Flow whenever the table changes, so a clear followed by insertAll shows
     * up to collectors as new lists.
     */
    @Query("SELECT * FROM gift_card_background")
    fun getAll(): Flow<List<DatabaseGiftCardBackground>>
}
