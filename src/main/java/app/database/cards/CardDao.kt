/*
 * Declares the stored card operations: update with an Int result, insert, read all, observe all as
 * a Flow, and clear.
 */
package app.database.cards

import com.zalderia.staff.database.room.tables.card.DatabaseCard
import kotlinx.coroutines.flow.Flow

interface CardDao {
    fun updateCard(card: DatabaseCard): Int

    fun insertCard(card: DatabaseCard)

    fun getAllCards(): List<DatabaseCard>

    fun observeAllCards(): Flow<List<DatabaseCard>>

    fun clear()
}
