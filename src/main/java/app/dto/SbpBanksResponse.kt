package app.dto

import lq.c_2

/**
 * Every field may be null, so any bank can lack a name, logo, schema or package.
 */
data class SbpBanksResponse(
    @c_2("bankName")
    val bankName: String? = null,
    @c_2("logoURL")
    val logoURL: String? = null,
    @c_2("schema")
    val schema: String? = null,
    @c_2("package_name")
    val packageName: String? = null
)
