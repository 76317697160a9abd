/*
 * Contract for subscription data: observable subscription and tariff streams, plus suspending
 * calls to refresh and fetch the current subscription.
 */
package app.subscription

import com.zalderia.staff.domain.models.subscription.Subscription
import com.zalderia.staff.domain.models.subscription.Tariff
import kotlinx.coroutines.flow.Flow

public interface SubscriptionRepository {
    public fun observeSubscription(): Flow<Subscription?>
    public fun getTariffs(): Flow<List<Tariff>>

    public suspend fun refreshSubscription()
    /**
     * Unlike observeSubscription, this returns a non-null Subscription.
     */
    public suspend fun getSubscription(): Subscription
}
