/*
 * Contract for loading the tariff list and the current subscription, each suspending and returning
 * an ApiResult.
 */
package app.subscription2

import api.model.ApiResult
import subscription.SubscriptionResponse
import subscription.TariffResponse

interface SubscriptionRepository {

    suspend fun getTariffs(): ApiResult<List<TariffResponse>>

    suspend fun getSubscription(): ApiResult<SubscriptionResponse>
}
