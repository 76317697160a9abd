/*
 * Describes one bank entry with a display name, a logo address, a schema string and an app package
 * name, all nullable.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SbpBanksResponse(
    @SerializedName("bankName")
    val bankName: String? = null,
    @SerializedName("logoURL")
    val logoURL: String? = null,
    @SerializedName("schema")
    val schema: String? = null,
    @SerializedName("package_name")
    val packageName: String? = null
)
