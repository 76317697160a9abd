/*
 * Gson model of a place point: numeric id and networkId plus a string firmId.
 */
package app.place

import com.google.gson.annotations.SerializedName

data class PlacePointResponse(
	@field:SerializedName("id") val id: Int? = 0,
	@field:SerializedName("networkId") val networkId: Int? = 0,
	@field:SerializedName("firmId") val firmId: String? = ""
)
