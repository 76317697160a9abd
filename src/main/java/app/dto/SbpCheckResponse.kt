package app.dto

import lq.c_2

/**
 * dictionary stays null when absent, which differs from an empty list of banks.
 */
data class SbpCheckResponse(
    @c_2("version")
    val version: String? = null,
    @c_2("dictionary")
    val dictionary: List<SbpBanksResponse>? = null
)
