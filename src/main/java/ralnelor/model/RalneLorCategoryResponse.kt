/*
 * Gson model of one category entry, where every field is nullable if its key is absent.
 */
package ralnelor.model

import com.google.gson.annotations.SerializedName

data class RalneLorCategoryResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("priority") val priority: Int?
)
