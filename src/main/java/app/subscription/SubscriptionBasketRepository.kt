/*
 * Contract for observing the stored basket id and replacing it.
 */
package app.subscription

import kotlinx.coroutines.flow.Flow

public interface SubscriptionBasketRepository {
    public fun observeBasketId(): Flow<Long?>

    public suspend fun update(id: Long)
}
