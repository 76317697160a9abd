/*
 * Data access for the single basket record: insert, observe as a nullable Flow, and clear.
 */
package app.subscription.dao

import com.zalderia.staff.database.room.tables.subscription.DatabaseSubscriptionBasket
import kotlinx.coroutines.flow.Flow

public interface SubscriptionBasketDao {
    public fun insert(basket: DatabaseSubscriptionBasket)

    public fun getBasket(): Flow<DatabaseSubscriptionBasket?>

    public fun clear()
}
