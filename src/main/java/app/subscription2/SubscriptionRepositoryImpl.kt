/*
 * Implements SubscriptionRepository on top of SubscriptionApi. Each method awaits its API call
 * inside safeApiCallTemplate, which turns the outcome into an ApiResult, so new endpoints can
 * follow the same pattern.
 */
package app.subscription2

import api.model.ApiResult
import app.api2.SubscriptionApi
import app.network.safeApiCallTemplate
import subscription.SubscriptionResponse
import subscription.TariffResponse

internal class SubscriptionRepositoryImpl(
    private val subApi: SubscriptionApi
) : SubscriptionRepository {

    override suspend fun getTariffs(): ApiResult<List<TariffResponse>> = safeApiCallTemplate {
        subApi.getTariffs().await()
    }

    override suspend fun getSubscription(): ApiResult<SubscriptionResponse> = safeApiCallTemplate {
        subApi.getSubscription().await()
    }
}
