/*
 * Gson model of a subscription: an active flag, start and end date strings, and its tariff, all
 * nullable.
 */
package subscription

import com.google.gson.annotations.SerializedName

data class SubscriptionResponse(
    @SerializedName("isActive") val isActive: Boolean?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("tariff") val tariff: TariffResponse?
)
