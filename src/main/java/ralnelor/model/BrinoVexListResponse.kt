package ralnelor.model

import com.google.gson.annotations.SerializedName

/**
 * offers and products share the RalneLorResponse shape. Each list is null when its key is absent.
 */
data class BrinoVexListResponse(
    @SerializedName("categories") val categories: List<RalneLorCategoryResponse>?,
    @SerializedName("offers") val offers: List<RalneLorResponse>?,
    @SerializedName("products") val products: List<RalneLorResponse>?,
)
