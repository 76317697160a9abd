/*
 * Room DAO for the gift_cards table: a full wipe, a bulk insert that replaces rows on key
 * conflict, and a one-shot read.
 */
package app.giftcard3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalderia.staff.database.room.tables.giftcard.DatabaseGiftCard

@Dao
interface GiftCardDao {
    @Query("DELETE FROM gift_cards")
    fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(gifts: List<DatabaseGiftCard>)

    /**
     * Returns a plain list rather than a Flow, so each call is a blocking query that reflects only
     * the table's state at that moment.
     */
    @Query("SELECT * FROM gift_cards")
    fun getAll(): List<DatabaseGiftCard>
}
