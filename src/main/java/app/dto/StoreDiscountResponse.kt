/*
 * Carries a single optional discount percentage rate.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class StoreDiscountResponse(
    @SerializedName("percentRate")
    val percentRate: Double? = null
)
