/*
 * Gson request body whose ratio and type are both required and non-null.
 */
package ralnelor.model

import com.google.gson.annotations.SerializedName

data class RalneLorTypeRequest(
    @SerializedName("ratio") val ratio: String,
    @SerializedName("type") val type: String
)
