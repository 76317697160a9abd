/*
 * Stores the subscription basket id in Room and exposes it as a Flow. The write path swaps rows
 * inside one transaction, and the read path maps the stored row to its id.
 */
package app.subscription

import androidx.room.withTransaction
import app.repository.BaseRepository
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.subscription.DatabaseSubscriptionBasket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public class SubscriptionBasketRepositoryImpl(
    private val roomStorage: BMSDatabase
) : BaseRepository(), SubscriptionBasketRepository {

    /**
     * A missing basket row becomes a null id instead of an error.
     */
    override fun observeBasketId(): Flow<Long?> = roomStorage
        .subscriptionBasketDao()
        .getBasket()
        .map { it?.id }

    override suspend fun update(id: Long) {
        // Clear and insert run in one transaction, so readers see either the old basket or the new
        // one, never an empty table between the steps.
        return roomStorage.withTransaction {
            val dao = roomStorage.subscriptionBasketDao()
            dao.clear()
            dao.insert(DatabaseSubscriptionBasket(id))
        }
    }
}
