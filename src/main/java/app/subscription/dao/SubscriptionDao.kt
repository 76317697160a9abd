/*
 * Data access for the stored subscription: insert, observe one row by integer id (null when
 * absent), and clear.
 */
package app.subscription.dao

import com.zalderia.staff.database.room.tables.subscription.DatabaseSubscription
import kotlinx.coroutines.flow.Flow

public interface SubscriptionDao {
    public fun insert(subscription: DatabaseSubscription)

    public fun observeSubscription(id: Int): Flow<DatabaseSubscription?>

    public fun clear()
}
