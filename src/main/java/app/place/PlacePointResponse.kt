package app.place

import lq.c_2

/**
 * All fields are nullable, so callers must handle null besides the defaults.
 */
data class PlacePointResponse(
	@field:c_2("id") val id: Int? = 0,
	@field:c_2("networkId") val networkId: Int? = 0,
	@field:c_2("firmId") val firmId: String? = ""
)
