/*
 * Pairs a version string with a list of bank entries.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SbpCheckResponse(
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("dictionary")
    val dictionary: List<SbpBanksResponse>? = null
)
